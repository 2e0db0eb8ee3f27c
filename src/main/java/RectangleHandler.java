import edu.umd.cs.piccolo.PCanvas;
import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.event.PDragSequenceEventHandler;
import edu.umd.cs.piccolo.event.PInputEvent;
import edu.umd.cs.piccolo.nodes.PPath;

import java.awt.BasicStroke;
import java.awt.geom.Point2D;

public class RectangleHandler extends PDragSequenceEventHandler {
    private PCanvas canvas;
    private PLayer layer;
    private PPath rectangle;

    public RectangleHandler(PCanvas pc) { 
        canvas = pc;
        layer=canvas.getLayer();
    }
    
    public void startDrag(PInputEvent e) {
        super.startDrag(e);
        Point2D p = e.getPosition();
        rectangle = new PPath();
        rectangle.moveTo((float) p.getX(), (float) p.getY());
        // Dividing by the view scale keeps the outline about one screen pixel wide at any zoom.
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
        // Only set between startDrag and endDrag; updateRectangle fails while this is null.
        rectangle = null;
    }

    public void updateRectangle(PInputEvent aEvent) {
        Point2D p = aEvent.getPosition();
        // Dragging left of or above the start point gives a negative width or height.
        rectangle.setWidth((float) p.getX() - rectangle.getX());
        rectangle.setHeight((float) p.getY() - rectangle.getY());
    }
    
}
