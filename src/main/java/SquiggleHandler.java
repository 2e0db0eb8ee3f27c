/*
 * Draws freehand paths on the canvas layer while the mouse is dragged. startDrag creates the path
 * at the press point and adds it to the layer. drag and endDrag each append a straight segment to
 * the current pointer position, and endDrag then drops the reference so the next drag starts a new
 * path.
 */
import edu.umd.cs.piccolo.PCanvas;
import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.event.PDragSequenceEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;
import edu.umd.cs.piccolo.nodes.PPath;

import java.awt.BasicStroke;
import java.awt.geom.Point2D;

public class SquiggleHandler extends PDragSequenceEventHandler {
    private PLayer layer;
    /**
     * Path being drawn; non-null only from startDrag until endDrag.
     */
    private PPath squiggle;

    public SquiggleHandler(PCanvas pc) {
        layer=pc.getLayer();
    }

    public void startDrag(PInputEvent e) {
        super.startDrag(e);
        Point2D p = e.getPosition();
        squiggle = new PPath();
        squiggle.moveTo((float) p.getX(), (float) p.getY());
        // Same width rule as RectangleHandler: about one screen pixel at any zoom.
        squiggle.setStroke(new BasicStroke((float) (1 / e.getCamera().getViewScale())));
        layer.addChild(squiggle);
    }

    public void drag(PInputEvent e) {
        super.drag(e);
        updateSquiggle(e);
    }

    public void endDrag(PInputEvent e) {
        super.endDrag(e);
        updateSquiggle(e);
        // The path stays in the layer; only this handler's reference is cleared.
        squiggle = null;
    }

    /**
     * Needs a preceding startDrag, since it extends the current path.
     */
    public void updateSquiggle(PInputEvent aEvent) {
        Point2D p = aEvent.getPosition();
        squiggle.lineTo((float) p.getX(), (float) p.getY());
    }
}
