/*
 * Drives a two-output open/close actuator toward a position taken from the in slot, stepping once
 * per 1,000,000,000 ticks. A small state machine first holds close for travelTime steps to home
 * the step counter to zero in states 0 and 1. In state 2 it scales in between lowScale and
 * highScale to 0..100 percent, applies hysteresis, and drives open or close until curPos matches
 * destPos. currentPosition reports curPos as a percentage of travelTime. When resetPos turns
 * nonzero, changed sends the machine back to state 0.
 */
package teltaria.vm.easyioFTHvac;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class Drive extends Component
{
    public byte open;
    public byte close;
    public float currentPosition;
    public float in;
    public float lowScale;
    public float highScale;
    public float hysteresis;
    public byte travelTime;
    public byte resetPos;
    
    public long timer1s;
    /**
     * Step counter from 0 to travelTime, always read unsigned through & 0xff, so travelTime can
     * reach 255.
     */
    public byte curPos;
    public float prevPos;
    public byte destPos;
    public byte state;
    public byte lastResetPos;
    
    public void resetPosition()
    {
        this.state = 0;
    }

    public void execute()
    {
    	// Runs at most once per 1,000,000,000 ticks; start sets the first deadline.
    	if(Sys_n.ticks(Sys.context) >= this.timer1s)
    	{
	    	byte targetPos = 0;
	    	boolean open = false;
	    	boolean close = false;
	    	this.timer1s = Sys_n.ticks(Sys.context) + 1000000000L;
	    	
	        switch (state)
	        {
	            // Assumes the worst case and loads travelTime steps, so closing for that many
	            // steps is certain to reach the zero end.
	            case 0:
	                this.curPos = travelTime;
	                open = false;
	                close = true;
	                this.state = 1;
	                this.destPos = 0;
	                break;
	            // Holds close on and counts down; reaching 0 starts normal control with prevPos
	            // cleared.
	            case 1:
	                open = false;
	                close = true;
	                if ((this.curPos & 0xff) > 0)
	                    this.curPos--;
	
	                if (this.curPos == 0)
	                {
	                    this.state = 2;
	                    this.prevPos = 0;
	                }
	                break;
	            case 2:
	                float outPos = 0.0F;
	
	                // Scales in to 0..100 over lowScale..highScale, so low 0, high 100 and in 40
	                // give 40; the !(in < highScale) test sends NaN to 100.
	                if (!(this.in < this.highScale))
	                    outPos = 100.0F;
	                else if (this.in <= this.lowScale)
	                    outPos = 0.0F;
	                else
	                    outPos = 100.0F * ((this.in - this.lowScale) / (this.highScale - this.lowScale));
	
	                // Moves prevPos only when outPos leaves prevPos ± hysteresis: with prevPos 50
	                // and hysteresis 5, 54 is ignored and 56 is taken.
	                if (!(outPos <= this.prevPos + this.hysteresis) || outPos < this.prevPos - this.hysteresis)
	                    this.prevPos = outPos;
	
	                // Converts percent to steps: 50 percent of travelTime 30 gives destPos 15.
	                this.destPos = (byte) (int) (this.prevPos * (this.travelTime & 0xff) / 100);
	
	                // this.open and this.close are the slot values written last cycle, not the
	                // locals, so curPos moves one step per cycle in the direction the output was
	                // driven.
	                if (this.open == 1)
	                {
	                    targetPos = 1;
	                    if ((this.curPos & 0xff) < (this.travelTime & 0xff))
	                        this.curPos++;
	                }
	
	                if (this.close == 1)
	                {
	                    targetPos = 2;
	                    if ((this.curPos & 0xff) > 0)
	                        this.curPos--;
	                }
	
	                // Sets the output from position alone: equal stops, lower opens, higher
	                // closes.
	                if (this.curPos == this.destPos)
	                    targetPos = 0;
	                else if ((this.curPos & 0xff) < (this.destPos & 0xff))
	                    targetPos = 1;
	                else if ((this.curPos & 0xff) > (this.destPos & 0xff))
	                    targetPos = 2;
	
	                if (targetPos == 1)
	                {
	                    open = true;
	                }
	                else
	                {
	                    open = false;
	                }
	
	                if (targetPos == 2)
	                {
	                    close = true;
	                }
	                else
	                {
	                    close = false;
	                }
	                break;
	        }
	
	        this.setBool(KitConst.slotDrive_open, (byte) (open ? 1 : 0));
	
	        this.setBool(KitConst.slotDrive_close, (byte) (close ? 1 : 0));
	        // Reports curPos as a percentage of travelTime, so 15 of 30 gives 50.
	        this.setFloat(KitConst.slotDrive_currentPosition, ((float) (this.curPos & 0xff) * 100 / (travelTime & 0xff)));
    	}
    }

    public void start()
    {
    	this.timer1s = Sys_n.ticks(Sys.context) + 1000000000L;
    }
    
    public void stop()
    {
    	
    }
    
    public void changed(Slot slot)
    {
        super.changed(slot);

        // Matches by identity against str0, the resetPos string; homing restarts when resetPos
        // becomes nonzero and its previous value was not 1.
        if (slot.name == KitConst.str0)
        {
            if (this.lastResetPos != 1 && this.resetPos != 0)
            {
                this.resetPosition();
            }
            this.lastResetPos = this.resetPos;
        }
    }
    
    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeDrive;
        highScale = 100.0F;
        hysteresis = 5.0F;
        travelTime = 30;
        timer1s = 0L;
        curPos = 0;
        prevPos = 0.0F;
        destPos = 0;
        state = 0;
        lastResetPos = 0;
    }
}
