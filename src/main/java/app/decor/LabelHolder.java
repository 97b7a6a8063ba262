/*
 * Mutable holder of one label string, read through its getter.
 */
package app.decor;

public class LabelHolder {

    public String label;

    public final String getLabel() {
        return label;
    }
}
