package base;

public class Listeners {
    /**
     * Handed to FakeAdapter by the caller list; a row tap itself opens the details screen.
     */
    public interface ItemClickListener {
    }
}
