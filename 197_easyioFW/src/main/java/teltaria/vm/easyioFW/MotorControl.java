/*
 * Drives a discrete motor command and checks that the value read back matches the value commanded.
 * conv2Int maps in to a code from 0 to 2, with direction swapping 3 and 8. The code passes through
 * native calls 285 and 286, and conv2Float maps the result back into out. A change to in or
 * direction sets a deadline from native call 9; once the deadline has passed, a mismatch between
 * in and out raises fault -2 and freezes status until the two match again. All of this runs only
 * when the static platformVersion is 3, which checkPlatform sets from the platform service's
 * Version string.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class MotorControl
  extends Component
{
  public static StrRef controlRange;
  public int status;
  public Buf faultCause = new Buf();
  public float in;
  public float out;
  public byte direction;
  public Param__Int param1 = new Param__Int();
  public Param__Int param2 = new Param__Int();
  public Param__Long param3 = new Param__Long();
  public long delayStart;

  public static int ERR_OK;
  public static int ERR_INVALID_PLAT;
  public static int ERR_INVALID_OUT_READ;
  public static int STS_STOP, STS_OPEN, STS_CLOSE, STS_FAULT;
  public static int platformVersion = 0;
  public static int firmwareNumber = 0;
  /**
   * Holds the non-digit characters that follow the marker in Version. checkPlatform stores at most
   * 9 of them and then a 0 terminator, which fits in the 10 made here.
   */
  public static StrRef firmwareAlphabet = StrRef.make(10);

  public long changedCheckTick;
  public byte changedCheck;
  public byte changedCheckError;
  public byte initStart;

  public MotorControl()
  {
  }

  public void start()
  {
    super.start();
    setFaultCause(0);

    checkPlatform();
  }

  public void changed(Slot property)
  {
    super.changed(property);
    // The slot name is compared by reference against inPrefix and directionName.
    if ((property.name == KitConst.inPrefix) || (property.name == KitConst.directionName))
    {
      if (isPlatformFWVAV() == 0) {
    	// invalid platform version 
        setFaultCause(-1);
        super.setInt(KitConst.slotMotorControl_status, 3);
      } else {
    	// verify the out reading once the check tick has passed
    	Lib_n.CallFunc(9, param3, Sys.context);
    	// The deadline is 500 past the value that call 9 writes to param3.Out, and execute
    	// compares later readings from the same call against it.
    	changedCheckTick = (param3.Out + 500);
    	changedCheck = 1;
      }
    }
  }

  public void execute()
  {
    if (isPlatformFWVAV() == 0) {
      setFaultCause(-1);
      return;
    }
    // Status is written from in before the native calls, unless a mismatch fault is held. Call 286
    // fills param1.Out, which becomes out.
    this.param1.Out = conv2Int(this.in);
    // Skipping this while changedCheckError is set keeps status at 3 until out matches in again.
    if (changedCheckError == 0)
      super.setInt(KitConst.slotMotorControl_status, this.param1.Out);
    Lib_n.CallFunc(285, this.param1, Sys.context);
    Lib_n.CallFunc(286, this.param1, Sys.context);
    super.setFloat(KitConst.slotMotorControl_out, conv2Float(this.param1.Out));
    if (changedCheck != 0) {
      Lib_n.CallFunc(9, param3, Sys.context);
      if (param3.Out > changedCheckTick) {
        if (VmUtil.floatNE(this.in , this.out)) {
          // invalid out reading
          setFaultCause(-2);
          super.setInt(KitConst.slotMotorControl_status, 3);
          changedCheckError = 1;
        }
        changedCheck = 0;
      }
    }
    else if (changedCheckError != 0) {
      // is the out reading matched to input?
      if (VmUtil.floatEQ(this.in , this.out)) {
        // valid out reading
        setFaultCause(0);
        super.setInt(KitConst.slotMotorControl_status, conv2Int(this.out));
        changedCheckError = 0;
      }
    }
  }

  /**
   * With direction 0, an input of 3 gives 1 and 8 gives 2; with direction set, those two results
   * swap. 0 and any other value give 0, so an input of 5 becomes 0.
   */
  public int conv2Int(float f)
  {
    if (this.direction != 0) {
      if (VmUtil.floatEQ(f , 0.0F)) return 0;
      if (VmUtil.floatEQ(f , 3)) return 2;
      if (VmUtil.floatEQ(f , 8)) return 1;
      return 0;
    }
    if (VmUtil.floatEQ(f , 0.0F)) return 0;
    if (VmUtil.floatEQ(f , 3)) return 1;
    if (VmUtil.floatEQ(f , 8)) return 2;

    return 0;
  }

  /**
   * Inverse of conv2Int for the same direction: with direction 0, code 1 gives 3 and code 2 gives
   * 8, so an input of 8 round-trips as 8 → 2 → 8. Unknown codes give 0.
   */
  public float conv2Float(int i)
  {
    if (this.direction != 0) {
      if (i == 0) return 0.0F;
      if (i == 1) return 8;
      if (i == 2) return 3;
      return 0.0F;
    }
    if (i == 0) return 0.0F;
    if (i == 1) return 3;
    if (i == 2) return 8;

    return 0.0F;
  }

  public void checkPlatform()
  {
    EasyIOPlatform kb = (EasyIOPlatform)Sys.app.lookupService(KitConst.typeEasyIOPlatform);
    if(kb != null)
    {
      int ch = 0;
      if(Str_n.startsWith(Buf_n.toStr(kb.Version, Sys.context), KitConst.versionV3Prefix, Sys.context) != 0) {
    	platformVersion = 3;
      } else if(Str_n.startsWith(Buf_n.toStr(kb.Version, Sys.context), KitConst.versionV2Prefix, Sys.context) != 0) {
    	platformVersion = 2;
      } else {
    	platformVersion = 1;
      }
      //Get firmware number
      StrRef version = Buf_n.toStr(kb.Version, Sys.context);
      // Parses what follows the first character with code 98. Digits 48 to 57 accumulate into
      // firmwareNumber and other characters go into firmwareAlphabet, so a tail of 12a3 yields 123
      // and a.
      int b = Str_n.indexOf(version, 98, 0, Sys.context);
      firmwareNumber = 0;
      Str_n.clear(firmwareAlphabet, Sys.context);
      int i = 0;
      int x = b + 1;
      while((x < Str_n.length(version, Sys.context)))
      {
        ch = Str_n.get(version, x, Sys.context);
        if((ch >= 48) && (ch <= 57) )
        {
          firmwareNumber = firmwareNumber * 10;
          firmwareNumber = firmwareNumber + (ch - 48);
        }
        else if(i < 9)
        {
          Str_n.set(firmwareAlphabet, i++, ch, Sys.context);
        }
        x += 1;
      }
      Str_n.set(firmwareAlphabet, i++, 0, Sys.context);
    } 
  }

  /**
   * Returns 1 only for platformVersion 3. Because the field is static, one checkPlatform call
   * decides for every instance; until that call runs the value is 0, and execute keeps setting
   * fault -1.
   */
  public static byte isPlatformFWVAV()
  {
    if(platformVersion != 3) return 0;
    return 1;
  }

  /**
   * Codes -1 and -2 each pick a message, while 0 and any other code clear it. The faultCause slot
   * is then signalled through changed().
   */
  public void setFaultCause(int errorNo)
  {
    switch (errorNo) {
    case -1:{
    	faultCause.copyFromStr(KitConst.invalidPlatformMsg);
    	break;
    	}
    case -2:{
    	faultCause.copyFromStr(KitConst.invalidOutMsg);
    	break;
    	}
    case 0:{
    	faultCause.copyFromStr(KitConst.emptyStr);
    	break;
    	}
    default:{
    	faultCause.copyFromStr(KitConst.emptyStr);
    		break;
    	}
    }
    // Set changed into faultCause slot
    changed(KitConst.slotMotorControl_faultCause);
  }

  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeMotorControl;
    this.status = 0;
    this.faultCause._iInit(64);
    this.faultCause.copyFromStr(KitConst.emptyStr);

    this.in = 0.0F;



    this.direction = 0;
    this.param1._iInit();
    this.param2._iInit();
    this.param3._iInit();
    this.delayStart = 0L;
    this.changedCheckTick = 0L;
    this.changedCheck = 0;
    this.changedCheckError = 0;
    this.initStart = 1;
  }

  /**
   * Resets the static state shared by all instances, including a fresh 10-character
   * firmwareAlphabet.
   */
  public static void _sInit()
  {
    platformVersion = 0;
    firmwareNumber = 0;
    Str_n._iInit(firmwareAlphabet, 10, Sys.context);
  }
}
