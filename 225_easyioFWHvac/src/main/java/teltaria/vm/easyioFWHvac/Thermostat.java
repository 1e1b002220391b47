package teltaria.vm.easyioFWHvac;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * On/off control with hysteresis. One offset from the set point switches the output on and the
 * other switches it off.
 */
public class Thermostat
    extends Component
{

	/**
     * The thermostat output
     */
    public byte out;

    /**
     * When disabled (i.e. enable is false) the output is forced off
     */
    public byte enable;
    
    /** The set point the cut in and cut out offsets are applied to */
    public float setPoint;
       
    /** The measured value compared against the set point */
    public float processValue;
    
    /**
     * 启断偏移差值
     */
    public float 		cutInOffset;
    /**
     *	启断偏移差值
     */
    public float 		cutOutOffset;
 
    /**
     * Execute the compute cycle.
     */
    public void perform()
    {
        if (enable == 0)
        {
        	// When disabled, the output is forced off and the limits are not checked.
        	setBool(KitConst.slotThermostat_out, (byte) 0);
        	return;
        }

        // Starting from the current output means a value between the two limits keeps the previous
        // state.
        byte newVal = out;

        // the sign of each offset selects on which side of the set point
        // its limit is tripped
        
        // check the Cut In limit to see if it has been tripped
        if (!(cutInOffset < 0.0F))
        {
        	// A non-negative offset trips at or above setPoint + offset, a negative one at or
        	// below it. Example: setPoint 22 with the default offsets of +1 and -1 gives on at 23
        	// or more and off at 21 or less.
        	if(!(processValue < setPoint + cutInOffset))
            {
            	newVal = 1;
        	}
        }
        else
        {
        	if (processValue <= setPoint + cutInOffset)
        	{
        		newVal = 1;
            }	
        }

		// check the Cut Out limit to see if it has been tripped
        if (!(cutOutOffset < 0.0F)){
        	// Cut Out is checked last, so when both limits trip, the output ends up off.
        	if (!(processValue < setPoint + cutOutOffset))
        	{
        		newVal = 0;
        	}
    	}
        else
        {
        	if (processValue <= setPoint + cutOutOffset)
        	{
        		newVal = 0;
        	}
        }	
        
        if (newVal==1)
        {
        	setBool(KitConst.slotThermostat_out, (byte) 1);
    	}
        else
        {
        	setBool(KitConst.slotThermostat_out, (byte) 0);
        }
        
    }

    
    /**
     * The output is recomputed when one of these slots changes, not on a timed cycle.
     */
    public void changed( Slot slot )
    {
        super.changed( slot );
        
        if(slot.name==KitConst.str13){
        	perform();
        }
        else if(slot.name==KitConst.str22){
        	perform();
        }
        else if(slot.name==KitConst.str35){
        	perform();
        }
        else if(slot.name==KitConst.str36){
        	perform();
        }
        else if(slot.name==KitConst.str37){
        	perform();
        }
    	
    }
    
    public void start()
    {
    	
    	perform();
    	
    }


    
    public void _iInit() 
    {
    	super._iInit();
    	    	
		type = KitConst.typeThermostat;
		
		cutInOffset = 1;
		// These defaults turn the output on 1 above the set point and off 1 below it.
		cutOutOffset = -1;
		
	
		
    }

}
