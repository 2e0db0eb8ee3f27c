/*
 * Builds the whiteboard window: a Piccolo canvas in the centre and a toolbar of three buttons on
 * the left, each wired through a ToolHandler that swaps one input listener onto the canvas. The
 * current tool is kept in a shared field that ToolHandler reads and writes through getTool and
 * setTool.
 */
import edu.umd.cs.piccolo.PCanvas;
import edu.umd.cs.piccolo.event.PInputEventFilter;
import edu.umd.cs.piccolo.event.PInputEventListener;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.InputEvent;

import javax.swing.JButton;
import javax.swing.JFrame;

public class Whiteboard extends JFrame{
    
    PInputEventListener tool;
    PCanvas canvas;
    public Whiteboard(){
        canvas=new PCanvas();
        Container cp=getContentPane();
        cp.setLayout(new BorderLayout());
        cp.add(canvas, BorderLayout.CENTER);
        Container toolbar=new Container();
        cp.add(toolbar, BorderLayout.WEST);
        // One column of three rows, one per button.
        toolbar.setLayout(new GridLayout(3,1));
        
        JButton pointerButton=new JButton("Pointer");
        // Starting with the canvas's own pan handler means the first tool switch removes panning
        // before adding the chosen tool.
        tool=canvas.getPanEventHandler();
        ToolHandler pointerH=new ToolHandler(this,canvas,tool);
        pointerButton.addActionListener(pointerH);
        
        JButton squiggleButton=new JButton("Squiggle");
        SquiggleHandler sh=new SquiggleHandler (getCanvas());
        // The filter limits drawing to the left mouse button.
        sh.setEventFilter(new PInputEventFilter(InputEvent.BUTTON1_MASK));
        ToolHandler squiggleH=new ToolHandler(this,canvas,sh);
        squiggleButton.addActionListener(squiggleH);

        JButton rectangleButton=new JButton("Rectangle");
        RectangleHandler rh=new RectangleHandler(getCanvas());
        rh.setEventFilter(new PInputEventFilter(InputEvent.BUTTON1_MASK));
        ToolHandler rectangleH=new ToolHandler(this,canvas,rh);
        rectangleButton.addActionListener(rectangleH);

        toolbar.add(pointerButton);
        toolbar.add(squiggleButton);
        toolbar.add(rectangleButton);

        setSize(new Dimension(1024,800));
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // Shown only after all components and the size are set.
        setVisible(true);
    }
    
    public PCanvas getCanvas(){
        return canvas;
    }

    public PInputEventListener getTool(){
        return tool;
    }
    
    public void setTool(PInputEventListener t){
        tool=t;
    }

}
