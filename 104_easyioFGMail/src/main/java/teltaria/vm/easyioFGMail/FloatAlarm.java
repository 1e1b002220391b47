/*
 * Raises a timed high or low alarm on a float input and reports it by email through the app's SMTP
 * service, with up to three escalating resends. Property changes call checkAlarmState, which picks
 * high, low or return-to-normal as the pending transition and stores the current tick count in
 * counter. execute then calls sendEmail once that transition has lasted its hold time. sendEmail
 * updates AlarmActive and Status and starts the escalation clock. It builds the message in a
 * static buffer shared by every instance, and execute resends it at each enabled escalation delay
 * while alarm stays set.
 */
package teltaria.vm.easyioFGMail;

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

public class FloatAlarm extends Component
{
  /**
   * Clearing firstChanged here means the early return on firstChanged in sendEmail no longer
   * applies once start has run.
   */
  public void start() { resetFlags(); firstChanged = 0; }

//////////////////////////////////////////////////////////////////////////
// Action
//////////////////////////////////////////////////////////////////////////

// Called when a property changes.
 public void changed(Slot slot)
  {
   super.changed(slot);
   // Any of these four slots re-evaluates the input against the limits; only a change of zone
   // starts a new hold timer.
   if ( slot.name == KitConst.str0 || slot.name == KitConst.str48 || slot.name == KitConst.str49 || slot.name == KitConst.str50 ) checkAlarmState();
   else if ( slot.name == KitConst.str1 )    
   {
     // When alarmInhibit is 0, Status and every pending transition and escalation flag are reset.
     // The input is then re-evaluated, so a condition already present restarts its hold timer from
     // now.
     if ( alarmInhibit == 0 )
     {
       setStatus( KitConst.str2 );
       changed( KitConst.slotFloatAlarm_Status );
       checkLow = 0; checkHigh = 0; checkNormal = 0; counter  = 0;
       resetFlags();
       checkAlarmState(); // evaluate initial conditions
     }
     else
     {
       // While inhibited, only AlarmActive is cleared; pending timers keep running, and sendEmail
       // still updates Status but sends nothing.
       setBool( KitConst.slotFloatAlarm_AlarmActive, (byte)0 );
     }
   }
}

/**
 * Chooses at most one pending transition: high takes precedence, then low, then to-normal. The
 * guard flag keeps the original start tick when calls repeat within the same zone. Example with
 * lowLimit 10, highLimit 50 and deadband 2: an input of 11 or 49 is inside the limits but within
 * the deadband, so no flag changes and any earlier pending transition stays.
 */
public void checkAlarmState()
{
  
       // The negated test is also true when in is NaN, so NaN is treated as above the high limit.
       if ( !(in <= highLimit) ) // check if the input is above the hi limit
       {
           if ( checkHigh == 0 )  // check if a high transition is already in progress
           {
                checkHigh = 1;
                checkLow = 0;
                checkNormal = 0;
                counter = Sys_n.ticks(Sys.context);   // start the timer
           }
       }
       else if ( in < lowLimit ) // check if the input is below the low limit
       {
           if ( checkLow == 0 )      // check if a low transition is already in progress
           {
                checkLow = 1;
                checkHigh = 0;
                checkNormal = 0;
                counter = Sys_n.ticks(Sys.context);   // start the timer
           }
       }
       else   // the input must be within the hi/lo limits, check if the transition to "To Normal" would be succesfull
       {
           if (( !(in <= lowLimit + deadband) ) && ( in < highLimit - deadband )) // within limits plus deadband
           {
               if ( checkNormal == 0 )    // check if a "To Normal" transition is already in progress
               {
                  checkLow = 0;
                  checkHigh = 0;
                  checkNormal = 1;
                  counter = Sys_n.ticks(Sys.context);
               }
           }
       }
   
}
/**
 * Clearing the flag makes each pending transition fire once. A later checkAlarmState call in the
 * same zone starts a new timer, and sendEmail then drops the repeat by comparing Status.
 */
public void execute()
{

        // Hi Off Normal
        if (checkHigh != 0)
        {
           // Hold times are seconds counted in nanosecond ticks; the long cast keeps the product
           // from overflowing int, e.g. 5 s gives 5,000,000,000.
           if ( (Sys_n.ticks(Sys.context) - counter) >= ((long)offNormalHoldTime * 1000000000L)) // check if timer has expired
           {
              checkHigh = 0;
              sendEmail(in, (byte)1);
           }
        }

        // Lo Off Normal
        if (checkLow != 0)
        {
           if ( (Sys_n.ticks(Sys.context) - counter) >= ((long)offNormalHoldTime * 1000000000L))  // check if timer has expired
           {
              checkLow = 0;
              sendEmail(in, (byte)1);
           }
        }

        // To Normal Test
        if (checkNormal != 0)
        {
           if ( (Sys_n.ticks(Sys.context) - counter) >= ((long)toNormalHoldTime * 1000000000L) )  // test if timer has expired
           {
              checkNormal = 0;
              sendEmail(in, (byte)1);
           }
   
        }

//Escalation
   if(alarm != 0)
   {
     // Each level fires once per alarm, EscalationTime minutes after EscalationStartTime; the mask
     // reads the short as 0 to 65535. Example: EscalationTime1 = 1 fires 60,000,000,000 ticks
     // after the start. A disabled level is marked sent, so enabling it during an alarm has no
     // effect until resetFlags runs.
     if(EscalationLevel1Enabled != 0)
     {
       if(level1Sent == 0 && (Sys_n.ticks(Sys.context) >= EscalationStartTime + ((EscalationTime1 & 0xFFFF) * 60* 1000000000L)))
       {
         // escalate 0 skips the Status check and reset, so the message is resent for whichever
         // zone the current input is in.
         sendEmail((in), (byte)0);
         level1Sent=1;
      }
    } else level1Sent=1;

    if(EscalationLevel2Enabled != 0)
    {
      if(level2Sent == 0 && (Sys_n.ticks(Sys.context) >= EscalationStartTime + ((EscalationTime2 & 0xFFFF) * 60* 1000000000L)))
      {
        sendEmail((in), (byte)0);
        level2Sent=1;
      }
    } else level2Sent=1;

    if(EscalationLevel3Enabled != 0)
    {
      if(level3Sent == 0 && (Sys_n.ticks(Sys.context) >= EscalationStartTime + ((EscalationTime3 & 0xFFFF) * 60* 1000000000L)))
      {
        sendEmail((in), (byte)0);
        level3Sent=1;
      }
    }
    else level3Sent=1;

  }
}

/**
 * Acts only when an SMTP service is found; otherwise nothing changes, not even Status. The branch
 * follows the current input: above high, below low, or clear of the deadband. An input inside the
 * deadband only reports the Status slot change.
 */
public void sendEmail(float in, byte escalate)
{
 // buf and out are static and shared by all instances, so each message starts from an emptied
 // buffer; only the first 128 of its 256 bytes are zeroed.
 buf.clear();
 clearBuff(buf, 128);
 
  Service service = Sys.app.lookupService(KitConst.typeSmtpService);
  if (service != null)
  {
  SmtpService smtp = (SmtpService)service;

  if ( !(in <= highLimit) ) // check if the input is higher than the hi limit
  {     
      if(alarmInhibit != 0) setBool( KitConst.slotFloatAlarm_AlarmActive, (byte)0 );    
      else  setBool( KitConst.slotFloatAlarm_AlarmActive, (byte)1 );

   if(escalate != 0)
   {
     // With escalate set, a Status already equal to this zone's text means this alarm was already
     // reported, so the call returns. Otherwise the new Status restarts escalation from now.
     if(Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str51, Sys.context) != 0)
    {
      return;
    }
    else
        {
            setStatus(KitConst.str51);
            resetFlags();
            EscalationStartTime = Sys_n.ticks(Sys.context);
        }

   }

   // firstChanged is set by _iInit and cleared by start; while it is set, the first off-normal
   // report clears it and returns before alarm is set or mail is sent.
   if(firstChanged != 0)
   {
     firstChanged=0;
     return;
   }
   alarm=1;
  // Mail is sent only if the service enables off-normal messages, highLimitText is non-empty and
  // the alarm is not inhibited. The subject is either the alarm text or the service's default
  // subject.
  if(smtp.toOffNormal != 0 && Str_n.length(Buf_n.toStr(highLimitText, Sys.context), Sys.context) > 0 )
  {
   out.print(SmtpService.getTimeStamp()).print(KitConst.str4).print(KitConst.str5).
     print(Buf_n.toStr(highLimitText, Sys.context)).print(KitConst.str4);
     out.print(KitConst.str6); printFloatPrec(out, in, precision);
   if( useAlarmTextAsSubject != 0 ) { if ( alarmInhibit == 0 ) smtp.send(buf, highLimitText);}
   else {  if ( alarmInhibit == 0 ) smtp.send(buf, smtp.subject); }
  }
 }
 else if ( in < lowLimit ) // check if the input is below the low limit
 {
          if(alarmInhibit != 0) setBool( KitConst.slotFloatAlarm_AlarmActive, (byte)0 );
          else  setBool( KitConst.slotFloatAlarm_AlarmActive, (byte)1 );

   if(escalate != 0)
    {
     if(Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str52, Sys.context) != 0)
     {
       return;
     }
     else
     {
       setStatus(KitConst.str52);
       resetFlags();
       EscalationStartTime = Sys_n.ticks(Sys.context);
     }

   }

  if(firstChanged != 0)
  {
    firstChanged=0;
    return;
  }
    alarm=1;
    if(smtp.toOffNormal != 0 && Str_n.length(Buf_n.toStr(lowLimitText, Sys.context), Sys.context) > 0)
    {
      out.print(SmtpService.getTimeStamp()).print(KitConst.str4).print(KitConst.str5).print(Buf_n.toStr(lowLimitText, Sys.context)).
        print(KitConst.str4);
     out.print(KitConst.str6); printFloatPrec(out, in, precision);
     if(useAlarmTextAsSubject != 0) {if(alarmInhibit == 0) smtp.send(buf, lowLimitText);}
     else {if ( alarmInhibit == 0 )  smtp.send(buf, smtp.subject);}
    }
  }
  else if ((!(in <= lowLimit + deadband))  &&  (in<highLimit-deadband) ) // back to normal condition
  {
    // Returning to normal clears AlarmActive, and resetFlags leaves alarm at 0, which stops
    // escalation resends.
    if(escalate != 0)
    {
      if(Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str2, Sys.context) != 0)
      {
        return;
      }
      else
      {
      setBool( KitConst.slotFloatAlarm_AlarmActive, (byte)0 );
      setStatus(KitConst.str2);
      resetFlags();
      EscalationStartTime = Sys_n.ticks(Sys.context);
      }
   }

   if(smtp.toNormal != 0 && Str_n.length(Buf_n.toStr(toNormalText, Sys.context), Sys.context) > 0)
   {
    out.print(SmtpService.getTimeStamp()).print(KitConst.str4).print(KitConst.str5).print(Buf_n.toStr(toNormalText, Sys.context)).
       print(KitConst.str4);
    out.print(KitConst.str6); printFloatPrec(out, in, precision);
    if(useAlarmTextAsSubject != 0) {if(alarmInhibit == 0) smtp.send(buf, toNormalText);}
    else {if ( alarmInhibit == 0 ) smtp.send(buf, smtp.subject);}
   }
  }
  // The early returns above skip this notification.
  changed( KitConst.slotFloatAlarm_Status );
 }
}

/**
 * Zeroes the 20 bytes Status was sized with in _iInit before copying in the new text.
 */
public void setStatus(StrRef value) { Status.clear(); clearBuff(Status, 20); Status.copyFromStr(value);  }

/**
 * alarm 0 stops resends in execute; the start time and the sent flags are set again by the next
 * off-normal report.
 */
public void resetFlags()
{
  alarm=0;
  EscalationStartTime=0;
  level1Sent=0;
  level2Sent=0;
  level3Sent=0;
}

/**
 * Zeroes the first len bytes; len must not exceed the buffer's capacity.
 */
public static void clearBuff(Buf b, int len) { for(int i=0; i < len; ++i) b.bytes[i] = 0; }


/**
 * Rounds half away from zero to precision decimals and prints digit by digit, working on a local
 * copy of the field in. Example: 3.14159 at precision 2 becomes 3.14659, which prints 3, then the
 * separator, then digits 1 and 4.
 */
public void printFloatPrec(BufOutStream out, float f, int precision)
{
  float in = this.in; // get input value
  // (int) truncates toward zero, so 0.5 is added away from zero to round to nearest.
  if (precision <= 0)
    out.print(KitConst.str7).print(Sys_n.intStr((int)((in < (float)0) ? in - 0.5F : in + 0.5F), Sys.context)); // print rounded value for precision 0
  else
  {
    // round to nearest power of 10 of precision
    float round = (float).5;
    // round becomes 0.5 / 10^precision, half a unit of the last printed digit.
    for (int i=0; i<precision; ++i) round /= (float)10;
    if (in < (float)0) in -= round;
    else in += round;
    // print the integer before decimal
    int i = (int) in;
    if (in < (float)0 && i == 0) out.print(KitConst.str19); // -0.5 truncates to 0, which has no sign
    out.print(KitConst.str7).print(Sys_n.intStr(i, Sys.context));
    int frac = 0;
    out.print(KitConst.str45);
    // frac_temp is the positive fractional part. Each loop step shifts one digit left and
    // truncates, so leading zeros are kept; e.g. 3.05 becomes 3.055 and yields digits 0 and 5.
    float frac_temp = ( (in < 0) ? (float)((float)i - (float)in) : (float)((float)in - (float)i));
    for (int j=0; j<precision; ++j)
    {
      float tmp = 10 * frac_temp;
      frac = (int)tmp;
      out.print(KitConst.str7).print(Sys_n.intStr(frac, Sys.context));
      frac_temp = tmp - frac;
    }
  }
}
//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////
  public float in;
  public byte EscalationLevel1Enabled;
  public short EscalationTime1;
  public byte EscalationLevel2Enabled;
  public short EscalationTime2;
  public byte EscalationLevel3Enabled;
  public short EscalationTime3;
  public byte AlarmActive;
  public byte useAlarmTextAsSubject;
  public Buf highLimitText = new Buf();
  public Buf lowLimitText = new Buf();
  public Buf toNormalText = new Buf();
  public float highLimit;
  public float lowLimit;
  public float deadband;
  public int offNormalHoldTime;
  public int toNormalHoldTime;
  public int precision;
  public byte alarmInhibit;
  public Buf Status = new Buf();
  /**
   * Tick count when the pending transition started; execute compares its age against the hold
   * times.
   */
  public long counter; 
  /**
   * At most one of these three is nonzero, because each is set only while the other two are
   * cleared.
   */
  public byte checkHigh;
  public byte checkLow;
  public byte checkNormal;
  public byte firstChanged;
  public byte alarm;
  /**
   * Tick when the current alarm's Status was set; escalation delays count from here.
   */
  public long EscalationStartTime;
  public byte level1Sent;
  public byte level2Sent;
  public byte level3Sent;
  
  /**
   * Message buffer and its writer, shared by all instances and set up by _sInit with 256 bytes;
   * _sInit must run before any sendEmail.
   */
  public static Buf buf = new Buf();
  public static BufOutStream out = new BufOutStream();  
//////////////////////////////////////////////////////////////////////////
// Sys
//////////////////////////////////////////////////////////////////////////
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeFloatAlarm;
    // Status holds 20 bytes and each alarm text 128. Escalation delays default to 1, 2 and 3
    // minutes, and hold times to 5 seconds.
    Status._iInit(20);
    Status.copyFromStr(KitConst.str2);
    EscalationTime1 = 1;
    EscalationTime2 = 2;
    EscalationTime3 = 3;
    AlarmActive = 0;
    useAlarmTextAsSubject = 1;
    highLimitText._iInit(128);
    lowLimitText._iInit(128);
    toNormalText._iInit(128);
    highLimit = 0.0F;
    lowLimit = 0.0F;
    deadband = 0.0F;
    offNormalHoldTime = 5;
    toNormalHoldTime = 5;
    precision = 2;
    alarmInhibit = 0;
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
    buf._iInit(256);
    out._iInit(buf);
  }
}
