package teltaria.vm.easyioUnitary;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class BalCmnd extends Component
  
{
  public float    CfmSpOut,
                  PosOut,
                  CfmSpIn,
                  PosIn,
                  BalOvrd,
                  MaxFSp,
                  MinFSp;
  public byte     SaveReq;
  public float    tempSpOut,
                  tempPosOut;
  
  public void start() 
  {
    // initially no save required
    setBool(KitConst.slotBalCmnd_SaveReq, (byte) 0);
  }
  
  public void execute() 
  {
    // if BalOvrd = FlowIn then write FlowIn value
    if (BalOvrd < 2)
    {
      // Any BalOvrd below 2 passes the inputs through. A value between the listed codes, such as
      // 2.5 or 6, matches no branch, so the temps keep last cycle's values.
      tempSpOut = CfmSpIn;
      tempPosOut = PosIn;
    }
    // if BalOvrd = Min then write MinFSp value
    else if (VmUtil.floatEQ (BalOvrd, 2))
    {
      tempSpOut = MinFSp;
      tempPosOut = PosIn;
    }
    // if BalOvrd = Max then write MaxFSp value
    else if (VmUtil.floatEQ (BalOvrd, 3))
    {
      tempSpOut = MaxFSp;
      tempPosOut = PosIn;
    }
    // if BalOvrd = Dmp then write zeros
    else if (VmUtil.floatEQ (BalOvrd, 4))
    {
      tempSpOut = 0;
      tempPosOut = 0;
    }
    // if BalOvrd = Calc then compute
    else if (VmUtil.floatEQ (BalOvrd, 5))
    {
      tempSpOut = CfmSpIn;
      // position fixed at 100
      tempPosOut = 100;
    }
    // bounds check PosOut and FlowSpOut to ensure non-negative
    if (tempSpOut < 0)
    {
      tempSpOut = 0;
    }
    // Position is clamped to 0..100. The setpoint only has a floor of 0.
    if (tempPosOut < 0)
    {
      tempPosOut = 0;
    }
    // bounds check PosOut to ensure <= 100
    else if (tempPosOut > 100)
    {
      tempPosOut = 100;
    }
    // A zero setpoint forces position 0 only in overrides 2 to 4. Pass-through and Calc keep their
    // computed position, so Calc can output 0 with position 100.
    if (VmUtil.floatEQ (tempSpOut, 0) && VmUtil.floatNE (BalOvrd, 5) && BalOvrd >= 2)
    {
      // if FlowSpOut works out as 0, write position out to 0
      setFloat (KitConst.slotBalCmnd_CfmSpOut, 0);
      setFloat (KitConst.slotBalCmnd_PosOut, 0);
    }
    else
    {
      setFloat (KitConst.slotBalCmnd_CfmSpOut, tempSpOut);
      setFloat (KitConst.slotBalCmnd_PosOut, tempPosOut);
    }

    // Any value other than exactly 1 counts as override. SaveReq is set every cycle until BalOvrd
    // returns to 1, and then the app is saved once.
    if (VmUtil.floatNE (BalOvrd, 1))
    {
      // not in auto: request a save for when auto resumes
      setBool (KitConst.slotBalCmnd_SaveReq, (byte)1);
    }
    else
    {
      if (SaveReq != 0)
      {
        // we have come back from override, so save
        // immediate save
        Sys.app.save ();
        // save finished - save no longer required
        setBool (KitConst.slotBalCmnd_SaveReq, (byte)0);
      }
    }
  }

  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeBalCmnd;
    CfmSpOut = 0;
    PosOut = 0;
    CfmSpIn = 0;
    PosIn = 0;
    // Starts in auto (1), so no save is requested until an override is seen.
    BalOvrd = 1;
    MaxFSp = 0;
    MinFSp = 0;
    tempSpOut = 0;
    tempPosOut = 0;
  }
}
