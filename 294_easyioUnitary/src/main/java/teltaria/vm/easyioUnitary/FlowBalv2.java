package teltaria.vm.easyioUnitary;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;


/**
 * Turns the pressure DpIn into the flow CfmOut as Kfact times the square root of the offset
 * pressure, scaled by a ratio picked from the min and max flow ranges.
 */
public class FlowBalv2 extends Component {

    // OUTPUTS
  public float CfmOut;

    // INPUT
  public float DpIn;

    // INPUT-CONFIG
  public float DpMax;
  public static StrRef dpMaxRange;
  public int DpMaxUnit;
  public static StrRef balModeRange;
  public float balMode;
  public int balModeStatus;
  public float ZroDp;
  public float ZroCfm;
  public float MinFlw;
  public float DpMinF;
  public float MaxFlw;
  public float DpMaxF;
  public float Kfact;
  public float MinFSp;
  public float MaxFSp;
  public float outInRatio;				// ratio for the min flow range
  public float outInRatioH;				// ratio for the max flow range
  public float outInRatioL;				// ratio below the min flow range
  public byte startup;
  public long startupDelay;
  public long startupDelayTimer;
  public float outInMaxRatio;

// Constants for equations
    private static final float PA_PER_INWC= 249.088f;




  /**
   * start
   *
   */
  public void start()
  {
updateRatio();
	// execute measures the startup delay from this tick count.
	startupDelayTimer=Sys_n.ticks(Sys.context);
	
  }

  /**
   * execute
   *
   */
  public void execute()
  {
	  // Offset pressure above ZroDp, divided down by paToInWc unless DpMaxUnit is 0.
	  float DpIn_tmp;

	  // Wait until the startup delay has passed, then leave startup mode.
  if(startup!=0){
   // Ratios are recomputed when startup ends, so setpoints changed during the delay take effect.
   if(Sys_n.ticks(Sys.context)-startupDelayTimer>=startupDelay){
    updateRatio();
    startup=(byte)0;
   }
   // CfmOut is not written while in startup.
   return;
   }


  // Scale DpIn to inwc if it's not already the case
	DpIn_tmp = paToInWc(DpIn - ZroDp);
  

    // Continue running and calculating Cfm
  if(DpIn <= ZroDp) setFloat(KitConst.slotFlowBalv2_CfmOut, ZroCfm);
  else if((MaxFlw > 0.0f) && (DpMaxF > 0.0f) && (DpIn >= DpMaxF))
  {
    // DpIn <= ZroDp is caught first, so sqrt only sees a positive value; the max range is tested
    // before the min, so when both thresholds are met the high ratio wins.
    setFloat(KitConst.slotFlowBalv2_CfmOut, (Kfact * teltaria.vm.easyioFWMath.Math.sqrt(DpIn_tmp))*outInRatioH);
  }
  else if((MinFlw > 0.0f) && (DpMinF > 0.0f) && (DpIn >= DpMinF))
  {
    // Example: Kfact 1200 and an offset of 0.25 give 1200 * 0.5 = 600, then times outInRatio.
    setFloat(KitConst.slotFlowBalv2_CfmOut, (Kfact * teltaria.vm.easyioFWMath.Math.sqrt(DpIn_tmp))*outInRatio);
  }
  else
  {
	  // Below the min range outInRatioL is 1.0, so the output is the plain Kfact * sqrt value.
	  setFloat(KitConst.slotFlowBalv2_CfmOut, (Kfact * teltaria.vm.easyioFWMath.Math.sqrt(DpIn_tmp))*outInRatioL);

  }
  

}


  /**
   * Unit 0 returns the value unchanged; any other unit divides by 249.088, so 249.088 becomes 1.0.
   */
  public float paToInWc(float pa){

		if(DpMaxUnit == 0) return pa;
		else return ( pa / PA_PER_INWC ) ;
  }



 /**
  * Converts the stored zero and range thresholds in place to the new DpMaxUnit; each call
  * scales them up when DpMaxUnit is nonzero and down when it is 0.
  */
 public void updateUnit(){

	  float f = (DpMaxUnit == 0) ? (1.0f / PA_PER_INWC) : PA_PER_INWC;
	  setFloat(KitConst.slotFlowBalv2_ZroDp,ZroDp * f);
	  setFloat(KitConst.slotFlowBalv2_DpMinF,DpMinF * f);
	  setFloat(KitConst.slotFlowBalv2_DpMaxF,DpMaxF * f);

  }

  /**
   * changed
   */
  public void changed(Slot slot)
  {
	  // Slot names are compared by reference, so each must be the same StrRef object as the
	  // KitConst constant.
	  super.changed(slot);

	      // if Max Flow related properties changed:
	  	  	  if( (slot.name == KitConst.str0) || (slot.name == KitConst.str14) ){

			// Auto update the DpMaxF based on the current DpIn.
		  		if (startup == 0 && allowMaxFlow() != 0)	setFloat(KitConst.slotFlowBalv2_DpMaxF,DpIn);
		  		  // Ratios are recomputed even when DpMaxF is not captured.
		  		  updateRatio();


	  	  }
	      // if Min Flow related properties changed:
	  	  else if( (slot.name == KitConst.str1) || (slot.name == KitConst.str15) ){
	  	  	  // Auto update the DpMinF based on the current DpIn.
		  		if (startup == 0 && allowMinFlow() != 0) 	setFloat(KitConst.slotFlowBalv2_DpMinF,DpIn);
		  		updateRatio();
	  	  }
	      // if balMode changed:
	  	  else if( slot.name == KitConst.str2 ){

	  	  	// if modeStatus is not in range, default to 0
	  	  	int tmp = (int)balMode;
			// Modes outside 0 to 5 fall back to status 0.
			if( (tmp < 0) || (tmp > 5) ) setInt(KitConst.slotFlowBalv2_balModeStatus,0);  // Default to zero
	  		else setInt(KitConst.slotFlowBalv2_balModeStatus,tmp);  // else copy the mode into the status

				// Reads the status just set above, so only mode 1 triggers the save.
				if( balModeStatus == 1 ) Sys.app.save();
  		}
	      // if DpMaxUnit changed:
		    else if( slot.name == KitConst.str8 ) {

			  // First update any convertions; a unit loaded with the app already matches the stored
			  // thresholds, so only a change while running converts them
			 if (Sys.app.isRunning() != 0) updateUnit();

			// Now Reset ranges
			if(DpMaxUnit== 0)
				 setFloat(KitConst.slotFlowBalv2_DpMax,(float)1.0);
    		else if (DpMaxUnit==1)
    			setFloat(KitConst.slotFlowBalv2_DpMax,(float)250);

			}
	  	  	  else if( slot.name == KitConst.str9 ){
				// A DpMax change only recomputes the ratios.
				updateRatio();
			}



  }

/**
 * True only for modes 2, 4 and 5; gates capturing DpMinF from DpIn.
 */
public byte allowMinFlow()
  {
	  return (balModeStatus == 2 || balModeStatus == 4 || balModeStatus == 5) ? (byte)1 : (byte)0;
	  }

/**
 * True only for modes 3, 4 and 5; gates capturing DpMaxF from DpIn.
 */
public byte allowMaxFlow()
  {
	  return (balModeStatus == 3 || balModeStatus == 4 || balModeStatus == 5) ? (byte)1 : (byte)0;
	  }


/**
 * Float division: a zero MinFSp or MaxFSp gives an infinite or NaN ratio, not an exception.
 */
public void updateRatio(){
	outInRatioL= 1.0f;
	outInRatio=MinFlw/MinFSp;
	outInRatioH=MaxFlw/MaxFSp;
}


public void _iInit(){
	super._iInit();
	super.type = KitConst.typeFlowBalv2;
	DpMax = 1.0f;
	DpMaxUnit = 0;
	balMode = 1.0f;
	balModeStatus = 1;
	ZroCfm = 0.0f;
	Kfact = 1200;
	outInRatio = 0.0f;
	outInRatioH = 0.0f;
	outInRatioL = 1.0f;
	// Starting in startup mode keeps execute idle until startupDelay ticks have passed.
	startup = (byte)1;
	startupDelay = 3000000000L;
	startupDelayTimer = 0L;
}


}
