/*
 * Switches the canvas's active tool when a toolbar button fires: the whiteboard's current listener
 * is removed, this handler's listener is added, and the whiteboard records it as current.
 */
import edu.umd.cs.piccolo.PCanvas;
import edu.umd.cs.piccolo.event.PInputEventListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ToolHandler implements ActionListener{
    Whiteboard whiteboard;
    PCanvas canvas;
    PInputEventListener listener;
    public ToolHandler(Whiteboard w, PCanvas c,PInputEventListener l){
        whiteboard=w;
        canvas=c;
        listener=l;
    }
    
    public void actionPerformed(ActionEvent e){
        canvas.removeInputEventListener(whiteboard.getTool());
        canvas.addInputEventListener(listener);
        whiteboard.setTool(listener);
    }
}
