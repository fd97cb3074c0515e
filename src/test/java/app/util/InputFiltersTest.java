/*
 * Attaches each filter to a real EditText and types by editing its Editable, so the filter sees
 * the same source, destination and range arguments as it would with keyboard input. The tests
 * check the length cap's cut and toast, and the amount filter's rules for points, decimals and
 * leading zeros.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog2.DecimalInputFilter;
import app.media.MaxLengthInputFilter;
import testsupport.AppTest;

/** The length cap of the form screens and the amount filter of the demand form, as typed into an EditText. */
@RunWith(RobolectricTestRunner.class)
public class InputFiltersTest extends AppTest {

    private EditText field(InputFilter filter, String start) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText(start);
        field.setFilters(new InputFilter[]{filter});
        return field;
    }

    /**
     * Inserts at a position in the current text and returns the whole text after the filter has
     * run.
     */
    private static String type(EditText field, int at, String text) {
        field.getText().insert(at, text);
        return field.getText().toString();
    }

    @Test
    public void lengthCapCutsPasteAndSaysSo() {
        EditText field = field(new MaxLengthInputFilter(5), "abc");
        assertEquals("abcd", type(field, 3, "d"));
        assertNull("fits: no toast", toast());
        // Only one of "efg" fits the cap of 5 after "abcd", so it is cut to "e" and the limit
        // toast appears.
        assertEquals("abcde", type(field, 4, "efg"));
        assertEquals("字数限制5字以内", toast());
        // At the cap, every insert is dropped whole, even at the start.
        assertEquals("abcde", type(field, 0, "x"));
    }

    @Test
    public void lengthCapCountsTheReplacedRange() {
        EditText field = field(new MaxLengthInputFilter(5), "abcde");
        // Replacing "bc" with "XY" keeps the length at 5, so the two replaced characters count as
        // freed and the edit is accepted.
        field.getText().replace(1, 3, "XY");
        assertEquals("aXYde", field.getText().toString());
    }

    @Test
    public void amountKeepsTwoDecimalsAndOnePoint() {
        EditText field = field(new DecimalInputFilter(), "12.3");
        assertEquals("12.34", type(field, 4, "4"));
        // A third decimal is rejected.
        assertEquals("12.34", type(field, 5, "5"));
        // A second point is rejected.
        assertEquals("12.34", type(field, 2, "."));
        assertEquals("912.34", type(field, 0, "9"));
        // Letters are rejected.
        assertEquals("912.34", type(field, 1, "a"));
    }

    @Test
    public void amountStartsNeitherWithPointNorZero() {
        EditText field = field(new DecimalInputFilter(), "");
        // A leading zero is refused in an empty field, while a leading point is turned into "0.".
        assertEquals("", type(field, 0, "0"));
        assertEquals("0.", type(field, 0, "."));
        assertEquals("0.5", type(field, 2, "5"));
        EditText other = field(new DecimalInputFilter(), "5.3");
        other.getText().delete(0, 1);
        assertEquals("deleting the units before the point leaves 0", "0.3", other.getText().toString());
    }

    @Test
    public void amountTypedOverASelectionReplacesIt() {
        EditText field = field(new DecimalInputFilter(), "12.3");
        // Replacing "12" with "5" is judged on the resulting "5.3" and accepted.
        field.getText().replace(0, 2, "5");
        assertEquals("5.3", field.getText().toString());
    }
}
