package app.mvvm;

public final class DebugFlag {

    /**
     * The getter and setter read and write the static field, so every reference shares one flag.
     */
    public static final DebugFlag instance;

    // when set, logs go through the pretty Logger instead of android.util.Log
    public static boolean enabled;

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    static {
        instance = new DebugFlag();
    }
}
