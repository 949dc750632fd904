package ranges;

public final class Ranges {
    private Ranges() {
    }

    /** The last value reached from start in steps of step without passing end; below start when none is. */
    public static int lastElement(int start, int end, int step) {
        if (end < start) {
            return start - 1;
        }
        return end - Math.floorMod(end - start, step);
    }
}
