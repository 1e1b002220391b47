/*
 * Maps two staging relays to one analog Output level and back. When controlMode is not 1,
 * Relay1Command and Relay2Command set Output to 2.0, 3.5, 6.5 or 8.5. Relay1Status and
 * Relay2Status are then decoded from Output. When controlMode is set, PercentageIn switches the
 * relay statuses with hysteresis, and those statuses set Output.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.sys.Component;

public class FR02_Stager extends Component  {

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
  public static float stage1Out;
  public static float stage2Out;
  public static float stage3Out;
  public static float stage4Out;

  public  void execute()
  {
    if ((controlMode ^ 1) != 0 && Relay1Command != 0 && (Relay2Command ^ 1) != 0) {
      setFloat(KitConst.slotFR02_Stager_Output, 3.5f);
    }
    if ((controlMode ^ 1) != 0 && (Relay1Command ^ 1) != 0 && Relay2Command != 0) {
      setFloat(KitConst.slotFR02_Stager_Output, 6.5f);
    }
    if ((controlMode ^ 1) != 0 && Relay1Command != 0 && Relay2Command != 0) {
      setFloat(KitConst.slotFR02_Stager_Output, 8.5f);
    }
    if ((controlMode ^ 1) != 0 && (Relay1Command ^ 1) != 0 && (Relay2Command ^ 1) != 0) {
      setFloat(KitConst.slotFR02_Stager_Output, 2.0f);
    }

    // With the defaults, relay 1 turns on at 30% and off at 10%, and relay 2 turns on at 70% and
    // off at 50%. Between these points a status keeps its last value.
    if (controlMode != 0 && !(PercentageIn < Staging1SP)) {
      setBool(KitConst.slotFR02_Stager_Relay1Status, (byte)(1));
    }
    if (controlMode != 0 && !(PercentageIn < Staging2SP)) {
      setBool(KitConst.slotFR02_Stager_Relay2Status, (byte)(1));
    }
    if (controlMode != 0 && PercentageIn <= Staging1SP - StagingOffDiff) {
      setBool(KitConst.slotFR02_Stager_Relay1Status, (byte)(0));
    }
    if (controlMode != 0 && PercentageIn <= Staging2SP - StagingOffDiff) {
      setBool(KitConst.slotFR02_Stager_Relay2Status, (byte)(0));
    }

    if (controlMode != 0 && Relay1Status != 0 && (Relay2Status ^ 1) != 0) {
      setFloat(KitConst.slotFR02_Stager_Output, 3.5f);
    }
    if (controlMode != 0 && Relay1Status != 0 && Relay2Status != 0) {
      setFloat(KitConst.slotFR02_Stager_Output, 8.5f);
    }
    if (controlMode != 0 && (Relay1Status ^ 1) != 0 && (Relay2Status ^ 1) != 0) {
      setFloat(KitConst.slotFR02_Stager_Output, 2.0f);
    }

    if (controlMode != 0) {
      return;
    }

    // Decode the relay states from the output level
    if (!((!(Output < 2.6f) && Output <= 5) || !(Output < 7.6f))) {
      setBool(KitConst.slotFR02_Stager_Relay1Status, (byte)(0));
    } else {
      setBool(KitConst.slotFR02_Stager_Relay1Status, (byte)(1));
    }

    if (!(Output < 5.1f)) {
      setBool(KitConst.slotFR02_Stager_Relay2Status, (byte)(1));
    } else {
      setBool(KitConst.slotFR02_Stager_Relay2Status, (byte)(0));
    }
  }

  public  void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeFR02_Stager;
    PercentageIn = 0.0f;
    Staging1SP = 30;
    Staging2SP = 70;
    StagingOffDiff = 20;
    Output = 0.0f;
  }

}
