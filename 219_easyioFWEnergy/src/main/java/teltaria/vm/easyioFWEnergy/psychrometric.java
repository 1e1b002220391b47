/*
 * Computes dew point, enthalpy, vapor pressure, wet-bulb temperature and saturation pressure from
 * a dry-bulb temperature and relative humidity by calling pUtil, which works only in degrees
 * Fahrenheit and psi. Input temperature is converted to Fahrenheit first, and results are
 * converted back when metric units are selected. Recalculation runs either from execute() once
 * nextCalcTime (set by start() and after each interval run) has passed, or from changed() when
 * slots change. A change of the unit selection rewrites every unit label buffer and forces a
 * recalculation.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class psychrometric extends Component {
	
    public static StrRef calcOption;
    public byte calculateOn;
    public int interval;
    public static StrRef unitSel;
    public byte unitSelect;
     
    public Buf inTempUnit=new Buf();
    public float inTemp; 		//dry bulb temperature
     
    public Buf inHumidityUnit=new Buf();
    public float inHumidity; 		//relative humidity[%]

    public Buf outDewPointUnit=new Buf();  //Dew point temperature
    public float outDewPoint; 
  
    public Buf outEnthalpyUnit=new Buf();   //Enthalpy
    public float outEnthalpy;
    
    public Buf outSatPressUnit=new Buf();  //Saturation pressure
    public float outSatPress;
   
    public Buf outVaporPressUnit=new Buf();  //Vapor pressure
    public float outVaporPress;

    public Buf outWetBulbTempUnit=new Buf();  //Wet Bulb Temperature
    public float outWetBulbTemp;
    
    public byte UNIT_ENGLISH; //Units Enum
    public byte UNIT_METRIC;
    
    public byte CALC_INTERVAL; //CalculateOn Enum
    public byte CALC_CHANGED;
    
    public int nextCalcTime;
	/**
	 * Sets the first deadline in whole seconds; execute() needs this to have run, otherwise
	 * nextCalcTime stays at 0 and the first interval run fires at once.
	 */
	public void start() {
	    nextCalcTime = getTickSec() + interval;
	}
	
	public void changed (Slot slot) {
		super.changed(slot); 		//execute Component.changed()
		//if unit prop changed
		if (Str_n.equals(slot.name, KitConst.str72, Sys.context)!=0) {
			if (unitSelect == UNIT_ENGLISH ) {
			    inTempUnit.copyFromStr(KitConst.str73);
			    outDewPointUnit.copyFromStr(KitConst.str73);
			    outEnthalpyUnit.copyFromStr(KitConst.str74);
			    outSatPressUnit.copyFromStr(KitConst.str75);
			    outVaporPressUnit.copyFromStr(KitConst.str75);
			    outWetBulbTempUnit.copyFromStr(KitConst.str73);
			} else if (unitSelect == UNIT_METRIC){
			    inTempUnit.copyFromStr(KitConst.str76);
			    outDewPointUnit.copyFromStr(KitConst.str76);
			    outEnthalpyUnit.copyFromStr(KitConst.str77);
			    outSatPressUnit.copyFromStr(KitConst.str78);
			    outVaporPressUnit.copyFromStr(KitConst.str78);
			    outWetBulbTempUnit.copyFromStr(KitConst.str76);
			}
			//apply units to slots
			changed(KitConst.slotpsychrometric_inTempUnit);
		    changed(KitConst.slotpsychrometric_outDewPointUnit);
		    changed(KitConst.slotpsychrometric_outEnthalpyUnit);
		    changed(KitConst.slotpsychrometric_outSatPressUnit);
		    changed(KitConst.slotpsychrometric_outVaporPressUnit);
		    changed(KitConst.slotpsychrometric_outWetBulbTempUnit);
		}
		//if in one of slots changed and "calculateOn on change", or unit changed
		if (((Str_n.startsWith(slot.name, KitConst.str15, Sys.context) != 0) || (Str_n.equals(slot.name, KitConst.str79, Sys.context) != 0))
			&& calculateOn == CALC_CHANGED
		    || Str_n.equals(slot.name, KitConst.str72, Sys.context) != 0 )
		{
			calculate();
		}
	}

	public void execute() {
		//test whether ticks surpassed execution of interval
		if ((getTickSec() > nextCalcTime) && (calculateOn == CALC_INTERVAL)) {
		    calculate();
		    nextCalcTime = getTickSec() + interval;
		}
    }
	
	public void calculate() {
		boolean isEnglish = (unitSelect == UNIT_ENGLISH);
		float psychTemp = getInTempEnglish();
	    float rh = inHumidity;
	    float dp, enth, vapP, wetbulb, satP;
		dp=enth=vapP=wetbulb=satP=0.0F;

	    // Outputs that need humidity become NaN when either input is out of range, rather than
	    // pUtil's -9999.99 sentinel.
	    if( isTempValid() != 0 && isRHValid() != 0 )	{
	    	dp = pUtil.dewpointTemperature(psychTemp, rh);
	        enth = pUtil.enthalpy(psychTemp, rh);
	        vapP = pUtil.vaporPressure(psychTemp, rh);
	        wetbulb = pUtil.wetbulbTemperature(psychTemp, rh);
	    }
	    else  //isTempValid && isRHValid not both satisfied, default values
	    {
	    	dp = Float.NaN;
	        enth = Float.NaN;
	        vapP = Float.NaN;
	        wetbulb = Float.NaN;
	    }
	    
	    // Saturation pressure depends only on temperature, so a bad humidity alone still leaves
	    // this output computed.
	    if( isTempValid() != 0 )	{
	    	satP= pUtil.saturationPressure(psychTemp);
	    }
	    else 
	    	satP = Float.NaN;
	    
        // NaN values pass through the converters unchanged, so invalid results stay NaN in metric
        // mode.
        if (!isEnglish)	{    // Convert to metric units
	         dp = convertTemp(dp);
	         enth = convertEnthalpy(enth);
	         vapP = convertPress(vapP);
	         wetbulb = convertTemp(wetbulb);
	         satP = convertPress(satP);
        }
	    setFloat(KitConst.slotpsychrometric_outDewPoint, dp);
	    setFloat(KitConst.slotpsychrometric_outEnthalpy, enth);
	    setFloat(KitConst.slotpsychrometric_outVaporPress, vapP);
	    setFloat(KitConst.slotpsychrometric_outWetBulbTemp, wetbulb);
	    setFloat(KitConst.slotpsychrometric_outSatPress, satP);
	}
	
	public byte isTempValid() {
		float psychTemp = getInTempEnglish();
		return pUtil.isTempValid(psychTemp);
	}
	
	public byte isRHValid() {
		return pUtil.isRHValid(inHumidity);
	}
	
	/**
	 * For metric input, 20 °C becomes 20 * 1.8 + 32 = 68 °F; the pUtil range of -40 to 150 °F
	 * therefore allows about -40 to 65.6 °C.
	 */
	public float getInTempEnglish() {  
		float psychTemp = inTemp;
		if (unitSelect == UNIT_ENGLISH) // English units, no conversion required
			return psychTemp;
		else //metric to english
			return (psychTemp * 1.8F) + 32;
	}

	public float convertTemp(float temp) {
		if (VmUtil.floatEQ(temp, Float.NaN))
			return temp;		
		// Example: 68 °F gives 5/9 * 36 = 20 °C.
		return (5.0F / 9.0F) * (temp - 32.0F);
	}
	
	public float convertEnthalpy(float h) {
		if (VmUtil.floatEQ(h, Float.NaN))
			return h;		
		// Example: 17.68152 BTU/lb gives 2.326 * 10 = 23.26 kJ/kg, since 2.326 converts BTU/lb to
		// kJ/kg after the offset is removed.
		return 2.326F * (h - 7.68152F);
	}
	
	public float convertPress(float p) {
		if (VmUtil.floatEQ(p, Float.NaN))
			return p;		
		// Converts psi to kPa; at 68 °F the table value 0.33922 psi becomes about 2.339 kPa.
		return p*6.8947573F;
	}
	
	public int getTickSec() {
		// Dividing by 1e9 truncates to whole seconds before the cast to int.
		long now = Sys_n.ticks(Sys.context) / 1000000000L;  //ticks() are in nanoseconds
		return (int)now;
	}

	/**
	 * Defaults are interval mode, 30 seconds and English units; each label buffer is sized before
	 * its text is copied in.
	 */
	public void _iInit() {
		super._iInit();
		super.type = KitConst.typepsychrometric;
		//Properties
		calculateOn=0;    //0 is for CALC_INTERVAL, 1 is for CALC_CHANGED
		interval=30;    //recalculation interval in seconds
		unitSelect=0;   //0 is for UNIT_ENGLISH, 1 is for UNIT_METRIC
		//Inputs
		inTempUnit._iInit(10);
		inTempUnit.copyFromStr(KitConst.str73);
		inTemp=0.0F;
		inHumidityUnit._iInit(4);
		inHumidityUnit.copyFromStr(KitConst.str80);
		inHumidity=0.0F;
		//Outputs
		outDewPointUnit._iInit(10);
		outDewPointUnit.copyFromStr(KitConst.str73);
		outDewPoint=0.0F;
		outEnthalpyUnit._iInit(7);
		outEnthalpyUnit.copyFromStr(KitConst.str74);
		outEnthalpy=0.0F;
		outSatPressUnit._iInit(4);
		outSatPressUnit.copyFromStr(KitConst.str75);
		outSatPress=0.0F;
		outVaporPressUnit._iInit(4);
		outVaporPressUnit.copyFromStr(KitConst.str75);
		outVaporPress=0.0F;
		outWetBulbTempUnit._iInit(10);
		outWetBulbTempUnit.copyFromStr(KitConst.str73);
		outWetBulbTemp=0.0F;
		
		// These enum constants are instance fields set only here, so before _iInit runs every
		// comparison against them sees 0.
		UNIT_ENGLISH=0;
		UNIT_METRIC=1;
		CALC_INTERVAL=0;
		CALC_CHANGED=1;
		nextCalcTime = 0;
	}
}
