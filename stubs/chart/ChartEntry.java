// Stand-in for the data point of the FundView module (com.tophold.trade, a customised copy built from source and
// not published): one date and its value, both as the server sends them.
package chart;

public class ChartEntry {

    private final String date;
    private final String value;

    public ChartEntry(String date, String value) {
        this.date = date;
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public String getValue() {
        return value;
    }
}
