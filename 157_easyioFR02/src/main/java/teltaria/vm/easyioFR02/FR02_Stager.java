/*
 * Maps two relay stages to an output code of 0, 4, 6 or 10, and back again. With controlMode 0 the
 * relay commands pick the code, and the code is then decoded into Relay1Status and Relay2Status.
 * Otherwise PercentageIn is compared with two setpoints, each with StagingOffDiff hysteresis, to
 * set the statuses, which then pick the code.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;

public class FR02_Stager
  extends Component
{
  public byte controlMode;
  public float PercentageIn;
  public float Staging1SP;
  public float Staging2SP;
  public float StagingOffDiff;
  public float Output;
  public byte Relay1Command;
  public byte Relay2Command;
  public byte Relay1Status;
  public byte Relay2Status;
  
  public void execute()
  {
    if ((controlMode == 0) && (Relay1Command != 0) && (Relay2Command == 0)) {
      setFloat(KitConst.slotFR02_Stager_Output, 4);
    }
    if ((controlMode == 0) && (Relay1Command == 0) && (Relay2Command != 0)) {
      setFloat(KitConst.slotFR02_Stager_Output, 6);
    }
    if ((controlMode == 0) && (Relay1Command != 0) && (Relay2Command != 0)) {
      setFloat(KitConst.slotFR02_Stager_Output, 10);
    }
    if ((controlMode == 0) && (Relay1Command == 0) && (Relay2Command == 0)) {
      setFloat(KitConst.slotFR02_Stager_Output, 0.0F);
    }
    // A stage turns on at its setpoint and off only at setpoint minus StagingOffDiff, 30 and 10
    // for stage 1 by default; between those it keeps its state.
    if ((controlMode != 0) && !(PercentageIn < Staging1SP)) {
      setBool(KitConst.slotFR02_Stager_Relay1Status, (byte)1);
    }
    if ((controlMode != 0) && !(PercentageIn < Staging2SP)) {
      setBool(KitConst.slotFR02_Stager_Relay2Status, (byte)1);
    }
    if ((controlMode != 0) && (PercentageIn <= Staging1SP - StagingOffDiff)) {
      setBool(KitConst.slotFR02_Stager_Relay1Status, (byte)0);
    }
    if ((controlMode != 0) && (PercentageIn <= Staging2SP - StagingOffDiff)) {
      setBool(KitConst.slotFR02_Stager_Relay2Status, (byte)0);
    }
    // In this mode, stage 2 on with stage 1 off writes no code, so Output keeps its last value.
    if ((controlMode != 0) && (Relay1Status != 0) && (Relay2Status == 0)) {
      setFloat(KitConst.slotFR02_Stager_Output, 4);
    }
    if ((controlMode != 0) && (Relay1Status != 0) && (Relay2Status != 0)) {
      setFloat(KitConst.slotFR02_Stager_Output, 10);
    }
    if ((controlMode != 0) && (Relay1Status == 0) && (Relay2Status == 0)) {
      setFloat(KitConst.slotFR02_Stager_Output, 0.0F);
    }
    if (controlMode != 0) {
      return;
    }
    // Decoding gives stage 1 only for 4, stage 2 only for 6, both for 10 and neither for 0; e.g. 6
    // fails the first two tests, floatEQ clears stage 1, and being above 5 sets stage 2.
    if (!(Output <= 3) && (Output < 6)) {
      setBool(KitConst.slotFR02_Stager_Relay1Status, (byte)1);
    }
    if (!(Output <= 8)) {
      setBool(KitConst.slotFR02_Stager_Relay1Status, (byte)1);
    }
    if ((Output < 2) || (VmUtil.floatEQ(Output, 6))) {
      setBool(KitConst.slotFR02_Stager_Relay1Status, (byte)0);
    }
    if (!(Output <= 5)) {
      setBool(KitConst.slotFR02_Stager_Relay2Status, (byte)1);
    }
    if (Output < 5) {
      setBool(KitConst.slotFR02_Stager_Relay2Status, (byte)0);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    
    super.type = KitConst.typeFR02_Stager;
    
    PercentageIn = 0.0F;
    Staging1SP = 30.0F;
    Staging2SP = 70.0F;
    StagingOffDiff = 20.0F;
    Output = 0.0F;
  }
}
