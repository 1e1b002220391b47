/*
 * Drives a motor output through the platform's motor call and checks that the hardware follows the
 * command. checkPlatform, run from start, reads the EasyIOPlatform service's Version into the
 * static platformVersion and firmware fields. Unless that version is 3, changed and execute do
 * nothing but raise the invalid-platform fault. Each execute maps the in command through conv2Int
 * to a code, writes it out, reads it back and maps the result with conv2Float into out. A change
 * of in or direction arms a 500-tick deadline, after which execute latches a fault if in and out
 * differ, and clears that fault once they match again.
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

public class MotorControl extends Component
{

  public static StrRef controlRange;
  /**
   * Set through setInt on slotMotorControl_status, either to the command code or to 3 on a fault.
   */
  public int status;    // status
  /**
   * Sized to 64 by _iInit; setFaultCause copies one of three KitConst strings into it.
   */
  public Buf faultCause = new Buf();   // fault cause
  /**
   * Any value other than these is treated as stop by conv2Int.
   */
  public float in;  // 0 stop, 3 open, 8 close
  /**
   * Rewritten on each execute from the read-back code, so it mirrors what the hardware reports,
   * not what in asks for.
   */
  public float out;   // 0 stop, 3 open, 8 close
  /**
   * A nonzero value swaps the open and close codes in both conv2Int and conv2Float.
   */
  public byte direction;  // 0 standard, 1 reverse
  public Param__Int param1 = new Param__Int();
  public Param__Int param2 = new Param__Int();
  public Param__Long param3 = new Param__Long();
  public long delayStart;
  
  // error codes 0 ok, -1 invalid platform, -2 invalid out reading
  public static int ERR_OK;
  public static int ERR_INVALID_PLAT;
  public static int ERR_INVALID_OUT_READ;
  // status 0 stop, 1 open, 2 close, 3 fault
  public static int STS_STOP;
  public static int STS_OPEN;
  public static int STS_CLOSE;
  public static int STS_FAULT;
  
  
  /**
   * Stays 0 after _sInit until checkPlatform finds the platform service; only the value 3 passes
   * isPlatformFWVAV.
   */
  public static int platformVersion;   // 3 for V3., 2 for V2., 1 otherwise
  public static int firmwareNumber;    // firmware number parsed from the version string
  /**
   * Holds up to nine non-digit characters plus a 0 terminator, at index 9 at most, within its 10
   * places.
   */
  public static StrRef firmwareAlphabet = StrRef.make(10);
  
  /**
   * Deadline tick for the output check; changed sets it to the current tick plus 500.
   */
  public long changedCheckTick;
  public byte changedCheck;
  /**
   * 1 while a mismatch fault is held; it keeps execute from overwriting status with the command
   * code.
   */
  public byte changedCheckError;
  public byte initStart;

///////////////////////////////////////////////////////////////////////////
// Standard Callbacks
//////////////////////////////////////////////////////////////////////////
  
  public void start()
  { 
    // Resets faultCause to str11, then fixes platformVersion, which every later changed and
    // execute consults.
    super.start();
    setFaultCause(0);
    checkPlatform();
  }
  
  public void changed(Slot slot) {
    super.changed(slot);
    // Names are compared by reference, so a slot matches only when its name is the same StrRef
    // instance as KitConst.str7 or str8.
    boolean inslot = slot.name == KitConst.str7;
    boolean dirslot = slot.name == KitConst.str8;
    if(inslot || dirslot) {
      
      if(isPlatformFWVAV() == 0) {
        this.setFaultCause(-1);
        this.setInt(KitConst.slotMotorControl_status, 3);
      }else { // schedule an output check 500 ticks from now
        Lib_n.CallFunc(9, param3, Sys.context);  // current tick
        // Example: a tick of 1000 gives a deadline of 1500; execute compares with a strict
        // greater-than, so at tick 1500 it still waits.
        changedCheckTick = param3.Out + 500;
        changedCheck = 1;
      }
    }
  }

  public void execute()
  {
    if(isPlatformFWVAV() == 0) {
      this.setFaultCause(-1);
      return;
    }
    param1.Out = conv2Int(in);
    // Status follows the command here, before the hardware is read back, unless a mismatch fault is held.
    if(changedCheckError == 0)
      this.setInt(KitConst.slotMotorControl_status, param1.Out);
    
   Lib_n.CallFunc(285, param1, Sys.context); // set motor output
   Lib_n.CallFunc(286, param1, Sys.context); // read motor output back
   // Round trip: with direction 1, in 3 becomes code 2, and conv2Float(2) gives 3 again, so out
   // equals in whenever the hardware echoes the code it was given.
   this.setFloat(KitConst.slotMotorControl_out, conv2Float(param1.Out));
    
    if(changedCheck != 0) {
      Lib_n.CallFunc(9, param3, Sys.context);  // current tick
      if(param3.Out > changedCheckTick) {
        if(VmUtil.floatNE(in, out)) {
          this.setFaultCause(-2);
          this.setInt(KitConst.slotMotorControl_status, 3);
          changedCheckError = 1;
        }
        // Cleared whether or not a mismatch was found, so each command change is checked once.
        changedCheck = 0;
      }
    } else if(changedCheckError != 0) {
      // A held fault clears as soon as a later read-back matches in, and status then follows out.
      if(VmUtil.floatEQ(in, out)) {
        this.setFaultCause(0);
        this.setInt(KitConst.slotMotorControl_status, this.conv2Int(out));
        changedCheckError = 0;
      }
    }
    
  }
  
  /**
   * Maps the command to a code: 0 gives 0, while 3 and 8 give 1 and 2, swapped when direction is
   * nonzero; any other value, such as 5, gives 0.
   */
  public int conv2Int(float in) {
    if(direction != 0) {
      if(VmUtil.floatEQ(in,0)) {
        return 0;
      } else if(VmUtil.floatEQ(in,3)) {
        return 2;
      } else if(VmUtil.floatEQ(in,8)) {
        return 1;
      }
      return 0;
    }else {
      if(VmUtil.floatEQ(in,0)) {
        return 0;
      } else if(VmUtil.floatEQ(in,3)) {
        return 1;
      } else if(VmUtil.floatEQ(in,8)) {
        return 2;
      }
      return 0;
    }
  }
  
  /**
   * Inverse of conv2Int: codes 1 and 2 give 3 and 8, swapped when direction is nonzero; code 0 and
   * unknown codes give 0.
   */
  public float conv2Float(int in) {
    if(direction != 0) {
      if(in == 0) {
        return 0;
      } else if(in == 1) {
        return 8;
      } else if(in == 2) {
        return 3;
      }
      return 0;
    }else {
      if(in == 0) {
        return 0;
      } else if(in == 1) {
        return 3;
      } else if(in == 2) {
        return 8;
      }
      return 0;
    }
  }
  
  
  // platform version
  public void checkPlatform() {
    // If no platform service is found, nothing changes and platformVersion keeps its earlier
    // value.
    EasyIOPlatform easyIOPlatform = (EasyIOPlatform) Sys.app.lookupService(KitConst.typeEasyIOPlatform);
    if(!(easyIOPlatform == null)) {
      if(Str_n.startsWith(Buf_n.toStr(easyIOPlatform.Version, Sys.context), KitConst.str9, Sys.context) != 0)
        platformVersion = 3;
      else if(Str_n.startsWith(Buf_n.toStr(easyIOPlatform.Version, Sys.context), KitConst.str10, Sys.context) != 0)
        platformVersion = 2;
      else platformVersion = 1;
      StrRef verstr = Buf_n.toStr(easyIOPlatform.Version, Sys.context);
      // 98 is 'b'; firmware number and letters follow it
      int boffset = Str_n.indexOf(verstr, 98, 0x00000000, Sys.context);
      // Both results are reset first, so a second call starts over instead of adding to the first.
      firmwareNumber = 0x00000000;
      Str_n.clear(firmwareAlphabet, Sys.context);
      int firmc = 0x00000000;
      // Example: if the text after 'b' is 12rc3, firmwareNumber becomes 123 and firmwareAlphabet
      // rc, because digits anywhere join the number and other characters fill the letters, up to
      // nine.
      for(int i =boffset+1; i <Str_n.length(verstr, Sys.context); i++) {
        int cstr = Str_n.get(verstr, i, Sys.context);
        if(cstr >= 48 && cstr <= 57) {
          firmwareNumber *= 10;
          firmwareNumber += (cstr - 48);
        } else if(firmc < 9) {
          Str_n.set(firmwareAlphabet, firmc, cstr, Sys.context);
          firmc++;
        }
      }
      Str_n.set(firmwareAlphabet, firmc++, 0, Sys.context);
    }
  }
  
  /**
   * Static, so it reads the version set by whichever instance last ran checkPlatform.
   */
  public static byte isPlatformFWVAV() {
     return platformVersion == 3 ? (byte) 1 : (byte) 0; 
  }
  
  /**
   * Codes -2 and -1 pick the two fault messages; 0 and any other code pick str11.
   */
  public void setFaultCause(int code) {
    switch(code) {
      case -2: this.faultCause.copyFromStr(KitConst.str13); break;
      case -1: this.faultCause.copyFromStr(KitConst.str12); break;
      case 0:
      default:
        this.faultCause.copyFromStr((KitConst.str11)); break;
    }
    // Passes through the changed override above, which does nothing more here because the slot
    // name is neither in nor direction.
    changed(KitConst.slotMotorControl_faultCause); 
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeMotorControl;
    status = 0;
    // The buffer is sized to 64 before str11 is copied into it.
    faultCause._iInit(64);
    faultCause.copyFromStr(KitConst.str11);
    in = 0.0F;
    direction = 0;
    param1._iInit();
    param2._iInit();
    param3._iInit();
    delayStart = 0L;
    changedCheckTick = 0L;
    changedCheck = 0;
    changedCheckError = 0;
    initStart = 1;
  }

  /**
   * Resets shared static state and gives firmwareAlphabet its 10 places; JsvmBootstrap.bootstrap
   * calls this after EasyIOPlatform._sInit.
   */
  public static void _sInit()
  {
    platformVersion = 0;
    firmwareNumber = 0;
    Str_n._iInit(firmwareAlphabet, 10, Sys.context);
  }
  
}
