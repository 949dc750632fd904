package text;

public final class Strings {
    private Strings() {
    }

    /** Names compared as HTTP compares them: ignoring case. */
    public static boolean same(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
