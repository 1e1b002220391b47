/*
 * Watches a float input against high and low limits widened by a deadband, and sends alarm emails
 * through the app's SMTP service. When the "in" slot changes, changed classifies the value as
 * high, low or normal, arms one pending flag and stamps the tick. execute, called repeatedly,
 * calls sendEmail once the matching hold time has passed. While an alarm is active, execute also
 * re-sends at up to three escalation delays. sendEmail updates Status, resets escalation state and
 * formats the message into the class-wide buffer, so _sInit must run first to bind out to buf.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FloatAlarm extends Component {


  //////////////////////////////////////////////////////////////////////////
  // Lifecycle
  //////////////////////////////////////////////////////////////////////////

  public void start()
  {
    resetFlags();
    firstChanged = 0;
  }

  //////////////////////////////////////////////////////////////////////////
  // Callbacks
  //////////////////////////////////////////////////////////////////////////  

  public void changed(Slot slot)
  {
    super.changed(slot);

    boolean isInSlot;

    // The test compares references with ==, so only a slot whose name is the very KitConst.str0
    // object counts. Other slot changes leave the flags untouched, including the Status
    // notification that sendEmail raises.
    isInSlot = (slot.name == KitConst.str0);
    if(isInSlot) {
      // With highLimit 80, lowLimit 20 and deadband 2, an input of 82.5 is high, 18.5 is low, and
      // anything from 18 to 82 inclusive is normal. Each branch arms exactly one of the three
      // flags and restarts the hold timer.
      boolean outside = false;
      //do comparison
      outside = (in > (highLimit+deadband));
      if (outside){
        //if outside limits set state
        checkHigh = (byte)1;
        checkLow = (byte)0;
        checkNormal = (byte)0;
        //time off normal 
        counter = Sys_n.ticks(Sys.context);
      }
      else {
        outside = (in < (lowLimit-deadband));
        if(outside){
          //if outside limits set state
          checkLow = (byte)1;
          checkHigh = (byte)0;
          checkNormal = (byte)0;
          //time off normal 
          counter = Sys_n.ticks(Sys.context);
        } else{
          //if inside limits set state
          checkLow = (byte)0;
          checkHigh = (byte)0;
          checkNormal = (byte)1;
          //time to normal 
          counter = Sys_n.ticks(Sys.context);
        }
      }
    }
  }

  public void execute()
  {    

    // The hold time is multiplied by 10^9 in long arithmetic, so the default of 5 needs
    // 5,000,000,000 ticks since the last input change. A new change before then restamps counter
    // and can switch which flag is armed. Each flag is cleared when it fires, so one change yields
    // at most one email.
    if(checkHigh != 0){
      //has the off normal hold time elapsed?
      if( Sys_n.ticks(Sys.context) - counter >= (offNormalHoldTime*1000L*1000*1000) ){
        // reset check flag
        checkHigh = 0;
        //send message
        sendEmail(in, (byte)1);
      }
    }
    if(checkLow != 0){
      if( Sys_n.ticks(Sys.context) - counter >= (offNormalHoldTime*1000L*1000*1000) ){
        // reset check flag
        checkLow = 0;
        //send message
        sendEmail(in, (byte)1);
      }
    }

    if(checkNormal != 0){
      //has the to normal hold time elapsed?
      if( Sys_n.ticks(Sys.context) - counter >= (toNormalHoldTime*1000L*1000*1000) ){
        // reset check flag
        checkNormal = 0;
        sendEmail(in, (byte)1);
      }
    }

    // alarm is set to 1 only by sendEmail for a high or low value, and resetFlags clears it. Each
    // enabled level fires once, at EscalationStartTime plus its delay. The short is masked to
    // 0..65535 and scaled by 60*10^9, so EscalationTime1 = 1 means 60,000,000,000 ticks. A
    // disabled level is marked sent and stays silent until resetFlags clears it. These calls pass
    // escalate 0, which skips the status check and the reset.
    if( alarm != 0){

      if(EscalationLevel1Enabled != 0){
        if( ((level1Sent ^ 1) != 0) && (Sys_n.ticks(Sys.context) >= EscalationStartTime + (EscalationTime1 & 65535)*60L*1000*1000*1000))
        {
          sendEmail(in, (byte)0);
          level1Sent = (byte)1;
        }
      }else {
        level1Sent = (byte)1;
      }

      if(EscalationLevel2Enabled != 0){
        if( ((level2Sent ^ 1) != 0) && (Sys_n.ticks(Sys.context) >= EscalationStartTime + (EscalationTime2 & 65535)*60L*1000*1000*1000)){
          sendEmail(in, (byte)0);
          level2Sent = (byte)1;
        }
      } else {
        level2Sent = (byte)1;
      }

      if(EscalationLevel3Enabled != 0){
        if( ((level3Sent ^ 1) != 0) && (Sys_n.ticks(Sys.context) >= EscalationStartTime + (EscalationTime3 & 65535)*60L*1000*1000*1000)){
          sendEmail(in, (byte)0);
          level3Sent = (byte)1;
        }
      }else {
        level3Sent = (byte)1;
      }
    }
  }

  //////////////////////////////////////////////////////////////////////////
  // Utils
  //////////////////////////////////////////////////////////////////////////

  public void sendEmail(float in, byte escalate)
  {    
    SmtpService smtp = null;

    // buf and out are static and shared by every instance, so the whole 128-byte buffer is zeroed,
    // refilled and handed to smtp.send within this one call.
    buf.clear();
    clearBuff(buf, 128);
    Service service = Sys.app.lookupService(KitConst.typeSmtpService);
    // Without an SMTP service nothing changes: Status is not updated, AlarmActive is not written
    // and no notification is raised.
    if(service != null) {

      smtp = (SmtpService)service;
      boolean isLow = false;
      //do high alarms
      if(in > (highLimit+deadband)) {
        setBool(KitConst.slotFloatAlarm_AlarmActive, (byte)1);
        if ( escalate != 0){
          // When escalate is nonzero and Status already reads "Alarm : High", the call returns, so
          // a repeated high check neither resends nor restarts escalation. Otherwise Status
          // changes, the escalation flags reset and EscalationStartTime becomes now.
          if ( (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str36, Sys.context)) != 0){
            return;
          }
          setStatus(KitConst.str36);
          //reset  all escalation levels
          resetFlags();
          EscalationStartTime = Sys_n.ticks(Sys.context);
        }
        // While firstChanged is nonzero, the first off-normal call clears it and returns before
        // alarm is set, before any email and before the Status notification. _iInit sets
        // firstChanged to 1 and start sets it to 0.
        if(firstChanged != 0){
          firstChanged = 0;
          return ;
        }
        alarm = 1;
        // The email goes out only when the service's toOffNormal is on and highLimitText is not
        // empty. The body is the timestamp, CRLF, "MESSAGE TEXT : ", the text, CRLF, "VALUE
        // : " and the value at precision digits. The subject is either the alarm text or the
        // service's subject.
        if (smtp.toOffNormal != 0){
          if(Str_n.length(Buf_n.toStr(highLimitText, Sys.context), Sys.context) > 0) {
            out.print(SmtpService.getTimeStamp()).print(KitConst.str2).print(KitConst.str3).print(Buf_n.toStr(highLimitText, Sys.context)).print(KitConst.str2).print(KitConst.str4);
            printFloatPrec(out, in,precision);
            if(useAlarmTextAsSubject != 0) {
              smtp.send(buf, highLimitText);
            } else {
              smtp.send(buf, smtp.subject);
            }
          }
        }
      } else {
        isLow=false;
        //do low alarms
        if(in < (lowLimit-deadband))
          isLow = true;

        // Mirrors the high branch, using "Alarm : Low" and lowLimitText.
        if((isLow))
        {
          setBool(KitConst.slotFloatAlarm_AlarmActive, (byte)1);
          if ( escalate != 0){
            if ( Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str37, Sys.context) != 0){
              return;
            }
            setStatus(KitConst.str37);
            resetFlags();
            EscalationStartTime = Sys_n.ticks(Sys.context);
          }
          if(firstChanged != 0){
            firstChanged = 0;
            return ;
          }
          alarm = 1;
          if (smtp.toOffNormal != 0){
            if(Str_n.length(Buf_n.toStr(lowLimitText, Sys.context), Sys.context) > 0){
              out.print(SmtpService.getTimeStamp()).print(KitConst.str2).print(KitConst.str3).print(Buf_n.toStr(lowLimitText, Sys.context)).print(KitConst.str2).print(KitConst.str4);
              printFloatPrec(out, in,precision);
              if(useAlarmTextAsSubject != 0) {
                smtp.send(buf, lowLimitText);
              } else {
                smtp.send(buf, smtp.subject);
              }
            }
          } 
        } 
        else {

          // The normal branch applies the same repeat check against "Normal". AlarmActive is
          // cleared only here, and resetFlags zeroes alarm, which stops escalation in execute. No
          // firstChanged check applies on this path.
          if ( escalate != 0){
            if ( Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str6, Sys.context) != 0){
              return;
            }
            setBool(KitConst.slotFloatAlarm_AlarmActive, (byte)0);
            setStatus(KitConst.str6);
            resetFlags();
            EscalationStartTime = Sys_n.ticks(Sys.context);
          }
          //do normal
          if (smtp.toNormal != 0){
            if(Str_n.length(Buf_n.toStr(toNormalText, Sys.context), Sys.context) > 0){
              out.print(SmtpService.getTimeStamp()).print(KitConst.str2).print(KitConst.str3).print(Buf_n.toStr(toNormalText, Sys.context)).print(KitConst.str2).print(KitConst.str4);
              printFloatPrec(out, in,precision);
              if(useAlarmTextAsSubject != 0) {
                smtp.send(buf, toNormalText);
              } else {
                smtp.send(buf, smtp.subject);
              }

            }
          }
        } // end low alarm code
      }// end high alarm code

      // Reached on every path that does not return early, including escalation resends. changed
      // ignores this slot because its name is not str0.
      changed(KitConst.slotFloatAlarm_Status);
    }// end smtp 
  }

  public void setStatus(StrRef status)
  {
    // All 20 bytes allocated in _iInit are zeroed before the copy, so bytes past the new text are
    // zero whatever the previous status was.
    Status.clear();
    clearBuff(Status, 20);
    Status.copyFromStr(status);
  }

  /**
   * start also calls this, so a started component begins with no active alarm and all levels
   * unsent.
   */
  public void resetFlags()
  {
    // reset all escalation levels
    alarm = 0;
    EscalationStartTime = 0;
    level1Sent = 0;
    level2Sent = 0;
    level3Sent = 0;
  }

  public static void clearBuff(Buf b, int size)
  {
    int i;

    // size must not exceed b.bytes.length, or the loop throws ArrayIndexOutOfBoundsException.
    // Callers pass the capacities 128 and 20 given in _iInit.
    for (i=0;i < size;i++){
      b.bytes[i] = (byte)0;
    }
  }

  /**
   * Prints this.in, not value. A negative value prints its minus sign once, then its size. It adds
   * half a unit of the last printed digit before truncating:
   * with precision 2, 3.14159 becomes 3.14659 and prints "3.14". A precision of 0 or less prints
   * in+0.5 truncated, with no point.
   */
  public void printFloatPrec(BufOutStream out, float value, int precision)
  {
    int i;
    // always prints the component's current input
    float in = this.in;
    int val = 0;
    // With precision 1 and in = -2.5: '-' is written, then 2.5 + 0.05 = 2.55. The integer part
    // prints "2", then ".", and the fraction loop yields 5, giving "-2.5".
    if(in < 0) {
      out.write('-');
      in = -in;
    }
    if(precision <= 0) {
      out.print(KitConst.str5).print(Sys_n.intStr((int)(in+(float)0.5),Sys.context));
    }else{

      float tempv = 0.5F;
      for (i=0;i < precision;++i)
      {
        tempv /= 10;
      }
      in += tempv;
      // The cast truncates toward zero, and a float beyond int range clamps to Integer.MAX_VALUE.
      val = (int)in;
      out.print(KitConst.str5).print(Sys_n.intStr(val,Sys.context)).
      print(KitConst.str38);
      in -= val;


      // Each pass shifts the remainder one decimal place, prints its integer part as one digit and
      // keeps the rest for the next pass.
      for (i=0;i < precision;++i)
      {
        in *= 10;
        val = (int)in;
        out.print(KitConst.str5).print(Sys_n.intStr(val,Sys.context));
        in -= val;
      }

    }
  }

  //////////////////////////////////////////////////////////////////////////
  // Fields
  //////////////////////////////////////////////////////////////////////////

  // Float Alarm properties
  public Buf Status = new Buf();
  /**
   * The value under watch; changed and sendEmail compare it to the limits, and printFloatPrec
   * prints it.
   */
  public float in;
  public byte EscalationLevel1Enabled;
  public short EscalationTime1;
  public byte EscalationLevel2Enabled;
  public short EscalationTime2;
  public byte EscalationLevel3Enabled;
  public short EscalationTime3;
  public byte AlarmActive;
  public byte useAlarmTextAsSubject;

  // Float Alarm config
  public Buf highLimitText = new Buf();
  public Buf lowLimitText = new Buf();
  public Buf toNormalText = new Buf();

  /**
   * A class-wide 128-byte message buffer, sized in _sInit, where out is also bound to it, so text
   * printed to out lands here.
   */
  public static Buf buf = new Buf();

  public static BufOutStream out = new BufOutStream();

  public byte firstChanged;
  public byte alarm;

  //Email escalation states
  public long EscalationStartTime;
  /**
   * Each flag is 1 once its level has fired or is disabled, and 0 after resetFlags.
   */
  public byte level1Sent;
  public byte level2Sent;
  public byte level3Sent;

  //Checks if status change 
  public byte checkHigh;
  public byte checkLow;
  public byte checkNormal;

  //Tick of the last input change, used for the hold times
  public long counter;

  /**
   * execute scales both hold times by 10^9 ticks. offNormalHoldTime governs both the high and the
   * low case.
   */
  public
  int offNormalHoldTime;
  public
  int toNormalHoldTime;

  /**
   * Digits printed after the point; a value of 0 or less prints a rounded integer.
   */
  public int     precision ;

  // Float Alarm limits
  public float    highLimit;
  public float    lowLimit;
  /**
   * Widens both limits: the alarm trips above highLimit+deadband and below lowLimit-deadband.
   */
  public float    deadband;  

  //constructor
  public void _iInit() {
    super._iInit();
    // The defaults give a 20-byte Status reading "Normal", escalation delays of 1, 2 and 3 steps
    // of 60*10^9 ticks, hold times of 5 and two decimals.
    super.type = KitConst.typeFloatAlarm;
    // Float Alarm properties
    Status._iInit(20);
    Status.copyFromStr(KitConst.str6);
    EscalationTime1 = (short)1;
    EscalationTime2 = (short)2;
    EscalationTime3 = (short)3;
    AlarmActive = 0;
    useAlarmTextAsSubject = 1;
    // Float Alarm config
    highLimitText._iInit(128);
    lowLimitText._iInit(128);
    toNormalText._iInit(128);
    highLimit = 0.0F;
    lowLimit = 0.0F;
    deadband = 0.0F;
    offNormalHoldTime = 5;
    toNormalHoldTime = 5;
    precision = 2;
    counter = 0L;
    checkHigh = 0;
    checkLow = 0;
    checkNormal = 0;
    firstChanged = 1;
    alarm = 0;
    EscalationStartTime = 0L;
    level1Sent = 0;
    level2Sent = 0;
    level3Sent = 0;
  }
public static void _sInit()
{
   buf._iInit(128);
  // init out object
   out._iInit(buf);
      
}

}
