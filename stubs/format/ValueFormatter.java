// Stand-in for the value formatter of the FundView module (com.tophold.trade, a customised copy built from source
// and not published): turns a chart value into its label text.
package format;

public interface ValueFormatter {
    String format(float value);
}
