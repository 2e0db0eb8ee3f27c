/*
 * Drives a Whiteboard through its toolbar buttons and synthetic mouse events on its canvas. It
 * then checks the layer's child count, the camera's translation and scale, path bounds and stroke
 * width. Each test builds a fresh window on the Swing event thread and disposes it afterwards.
 * Every click and event goes through invokeAndWait, so it has finished before the assertions read
 * state.
 */
import static org.junit.Assert.*;

import edu.umd.cs.piccolo.PCanvas;
import edu.umd.cs.piccolo.nodes.PPath;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WhiteboardTest {
    Whiteboard w;
    PCanvas canvas;

    @Before
    public void setUp() throws Exception {
        SwingUtilities.invokeAndWait(() -> w = new Whiteboard());
        canvas = w.getCanvas();
    }

    @After
    public void tearDown() throws Exception {
        SwingUtilities.invokeAndWait(() -> w.dispose());
    }

    void click(String tool) throws Exception {
        // Takes the toolbar as child 1 of the content pane; every toolbar child is cast to
        // JButton.
        Container toolbar = (Container) w.getContentPane().getComponent(1);
        for (Component c : toolbar.getComponents()) {
            if (((JButton) c).getText().equals(tool)) {
                // A name that matches no button clicks nothing and raises no error.
                SwingUtilities.invokeAndWait(() -> ((JButton) c).doClick());
            }
        }
    }

    void mouse(int id, int button, int x, int y) throws Exception {
        // Any button other than BUTTON1 gets the button-3 mask.
        int mask = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
        MouseEvent e = new MouseEvent(canvas, id, System.currentTimeMillis(),
                id == MouseEvent.MOUSE_RELEASED ? 0 : mask, x, y, 1, false, button);
        SwingUtilities.invokeAndWait(() -> canvas.dispatchEvent(e));
    }

    // Press at the first point, drag through the rest, release at the last.
    void drag(int button, int... xy) throws Exception {
        mouse(MouseEvent.MOUSE_PRESSED, button, xy[0], xy[1]);
        // xy holds x,y pairs, and i starts at 2 to skip the press point. For example,
        // 100,100,150,120,200,140 presses at (100,100), drags to (150,120) and (200,140), then
        // releases at (200,140).
        for (int i = 2; i < xy.length; i += 2) {
            mouse(MouseEvent.MOUSE_DRAGGED, button, xy[i], xy[i + 1]);
        }
        Thread.sleep(300); // lets the zoom handler's drag activity step
        int n = xy.length;
        mouse(MouseEvent.MOUSE_RELEASED, button, xy[n - 2], xy[n - 1]);
    }

    int shapes() {
        return canvas.getLayer().getChildrenCount();
    }

    PPath last() {
        // Assumes at least one shape exists.
        return (PPath) canvas.getLayer().getChild(shapes() - 1);
    }

    @Test
    public void pointerPansAndDrawsNothing() throws Exception {
        // The pan handler is the starting tool.
        assertSame(canvas.getPanEventHandler(), w.getTool());
        click("Squiggle");
        drag(MouseEvent.BUTTON1, 100, 100, 150, 120, 200, 140);
        assertEquals(1, shapes());
        assertEquals(0, canvas.getCamera().getViewTransformReference().getTranslateX(), 0);
        click("Pointer");
        drag(MouseEvent.BUTTON1, 100, 100, 150, 120, 200, 140);
        assertEquals(1, shapes());
        // A pointer drag from x 100 to x 200 pans the view by 100 pixels.
        assertEquals(100, canvas.getCamera().getViewTransformReference().getTranslateX(), 1);
    }

    @Test
    public void squiggleDrawsOnePathEachDrag() throws Exception {
        click("Squiggle");
        drag(MouseEvent.BUTTON1, 100, 300, 200, 100, 300, 250);
        assertEquals(1, shapes());
        Rectangle2D b = last().getFullBoundsReference();
        // The path must span every point: x from 100 to 300 and y from 100 to 300.
        assertTrue(b.getMinX() <= 100 && b.getMaxX() >= 300 && b.getMinY() <= 100 && b.getMaxY() >= 300);
        drag(MouseEvent.BUTTON1, 400, 400, 450, 450, 500, 420);
        assertEquals(2, shapes());
    }

    @Test
    public void rightDragZooms() throws Exception {
        click("Squiggle");
        drag(MouseEvent.BUTTON3, 300, 300, 350, 300, 400, 300);
        // A 100-pixel horizontal right drag changes the scale without adding a shape.
        assertNotEquals(1, canvas.getCamera().getViewScale(), 0.01);
        assertEquals(0, shapes());
    }

    @Test
    public void rectangleRunsFromPressToRelease() throws Exception {
        click("Rectangle");
        drag(MouseEvent.BUTTON1, 300, 200, 400, 300, 500, 400);
        assertRect(300, 200, 500, 400);
        // Dragging in reverse yields the same box, so the rectangle is normalized from the press
        // and release corners.
        drag(MouseEvent.BUTTON1, 500, 400, 400, 300, 300, 200);
        assertEquals(2, shapes());
        assertRect(300, 200, 500, 400);
        drag(MouseEvent.BUTTON3, 300, 300, 350, 300, 400, 300);
        drag(MouseEvent.BUTTON1, 100, 100, 200, 150);
        double scale = canvas.getCamera().getViewScale();
        // Drawn after the zoom, so the width must equal the inverse of the new scale.
        assertEquals(1 / scale, ((BasicStroke) last().getStroke()).getLineWidth(), 1e-4);
    }

    // Within the stroke's width of the press and release points.
    void assertRect(int x1, int y1, int x2, int y2) {
        // Full bounds include the stroke, hence the tolerance of 1.
        Rectangle2D b = last().getFullBoundsReference();
        assertEquals(x1, b.getMinX(), 1);
        assertEquals(y1, b.getMinY(), 1);
        assertEquals(x2, b.getMaxX(), 1);
        assertEquals(y2, b.getMaxY(), 1);
    }
}
