/*
 * Draws rectangles on the canvas layer by dragging: startDrag records the press point and adds an
 * empty path node, drag and endDrag reshape it between that point and the pointer, and endDrag
 * drops the reference so the next drag adds a new node.
 */
import edu.umd.cs.piccolo.PCanvas;
import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.event.PDragSequenceEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;
import edu.umd.cs.piccolo.nodes.PPath;

import java.awt.BasicStroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class RectangleHandler extends PDragSequenceEventHandler {
    private PCanvas canvas;
    private PLayer layer;
    private PPath rectangle;
    private Point2D start;

    public RectangleHandler(PCanvas pc) { 
        canvas = pc;
        layer=canvas.getLayer();
    }
    
    public void startDrag(PInputEvent e) {
        super.startDrag(e);
        start = e.getPosition();
        rectangle = new PPath();
        // Dividing by the view scale keeps the outline near one screen pixel at the current zoom:
        // at scale 2 the width is 0.5.
        rectangle.setStroke(new BasicStroke((float) (1 / e.getCamera().getViewScale())));
        layer.addChild(rectangle);
    }
    
    public void drag(PInputEvent e) {
        super.drag(e);
        updateRectangle(e);
    }

    public void endDrag(PInputEvent e) {
        super.endDrag(e);
        updateRectangle(e);
        rectangle = null;
    }

    public void updateRectangle(PInputEvent aEvent) {
        // Press point to pointer, in any drag direction.
        Rectangle2D r = new Rectangle2D.Double();
        r.setFrameFromDiagonal(start, aEvent.getPosition());
        rectangle.setPathTo(r);
    }
    
}
