/**
 * Program entry point; constructing the whiteboard window starts everything.
 */
public class Kylewiki4 {
    public static void main(String[] args) {
        new Whiteboard();
    }
}
