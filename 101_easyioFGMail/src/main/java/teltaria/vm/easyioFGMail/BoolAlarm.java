/*
 * Watches a boolean input and sends notification emails through an SMTP service once a change has
 * held for a set time. changed() passes input edges to checkAlarmState, which marks a pending
 * transition and stamps the tick count. Each execute() compares the elapsed ticks with the hold
 * times and calls sendEmail on expiry. While alarm is set, execute() also sends up to three
 * escalation emails. All instances build message bodies in one static buffer through one static
 * stream, both set up by _sInit.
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

public class BoolAlarm extends Component
{
/**
 * Holds the status text written by setStatus; capacity 20 bytes, set in _iInit.
 */
public Buf Status = new Buf();

public byte in;

public byte EscalationLevel1Enabled;
/**
 * Compared after masking with 0xFFFF, so it is read as unsigned; one minute is 60,000,000,000
 * ticks.
 */
public short EscalationTime1;  // minutes
public byte EscalationLevel2Enabled;
public short EscalationTime2;  // minutes
public byte EscalationLevel3Enabled;
public short EscalationTime3;  // minutes

public byte useAlarmTextAsSubject;
public Buf toOffnormalText = new Buf();
public Buf toNormalText = new Buf();

/**
 * Multiplied by 1,000,000,000L, so the product is computed as a long and cannot overflow int.
 */
public int offNormalHoldTime; // seconds
public int toNormalHoldTime; // seconds

public Buf trueText = new Buf();
public Buf falseText = new Buf();

public byte alarmInhibit;

/**
 * checkAlarm and checkNormal mark a pending edge that execute() confirms once the hold time has
 * passed since counter, the tick stamped at the edge.
 */
public byte checkAlarm;
public byte checkNormal;
public long counter;

/**
 * The input value last confirmed by execute(); edges are detected against this, not against the
 * previous raw input.
 */
public byte lastIn;

/**
 * Shared by all instances; out writes into this buffer, and sendEmail passes it as the message
 * body.
 */
public static Buf buf = new Buf();
public static BufOutStream out = new BufOutStream();

/**
 * Set to 1 by _iInit and cleared by start(); while nonzero, the off-normal path of sendEmail
 * clears it and returns without sending.
 */
public byte firstChanged;
public byte alarm;
/**
 * Tick at which off-normal was first confirmed; all three escalation deadlines are measured from
 * it, not from each other.
 */
public long EscalationStartTime;  // nanoseconds
public byte level1Sent;
public byte level2Sent;
public byte level3Sent;


//////////////////////////////////////////////////////////////////////////
// Methods
//////////////////////////////////////////////////////////////////////////

public void start()

{
  // Clears any alarm and escalation state restored before start, and enables sending from the
  // first confirmed off-normal.
  resetFlags();
  firstChanged = 0;
}


////////////////////////////////////////////////////////////////
// Events
////////////////////////////////////////////////////////////////

public void changed(Slot slot)

{
   super.changed(slot);
   if (slot.name == KitConst.str0)
   { 
      // Passing 0 lets both rising and falling edges start a hold timer.
      checkAlarmState((byte) 0);
   }

   else if (slot.name == KitConst.str1 && alarmInhibit == 0)
   { 
      // Resets to the KitConst.str2 status and clears pending checks. Setting lastIn = 0 makes an
      // input that is already true look like a fresh rising edge, so checkAlarmState(1) re-arms it
      // while ignoring falling edges.
      setStatus(KitConst.str2);
      changed(KitConst.slotBoolAlarm_Status);
      checkAlarm = 0;
      checkNormal = 0;
      counter = 0L;
      resetFlags();
      lastIn = 0;

      checkAlarmState((byte) 1);
   }
}


/**
 * If in equals lastIn, or a falling edge arrives while checkNorm is nonzero, both pending flags
 * are cleared. Example: lastIn=0 and in goes to 1, so checkAlarm=1. If in returns to 0 before the
 * hold time, the else branch cancels the check.
 */
public void checkAlarmState(byte checkNorm)

{
   if((lastIn == 0) && (in != 0))
   {
      // Input going from normal to off-normal
      checkAlarm = 1;
      checkNormal = 0;
      counter = Sys_n.ticks(Sys.context);
   }
   
   else if((checkNorm == 0) && (lastIn != 0) && (in == 0))
   {
      // Input going from off-normal to normal
      checkNormal = 1;
      checkAlarm = 0;
      counter = Sys_n.ticks(Sys.context);
   }

   else
   {
      checkNormal = 0;  // normal
      checkAlarm = 0;   // off-normal
   }
}

public void setStatus(StrRef pStat)

{ 
  // Zeroes all 20 bytes so no trailing bytes of a longer old status remain after the copy.
  Status.clear();
  clearBuff(Status, 20);
  Status.copyFromStr(pStat);
}


/**
 * Clearing alarm stops execute() from escalating, and the level flags let every level fire again
 * on the next alarm.
 */
public void resetFlags()

{
  alarm = 0;
  EscalationStartTime = 0L;
  level1Sent = 0;
  level2Sent = 0;
  level3Sent = 0;
}


public void execute()

{
// Check if off normal
   if((checkAlarm != 0) && ((Sys_n.ticks(Sys.context)-counter) >= (offNormalHoldTime * 1000000000L)))
   {
      checkAlarm = 0;
      lastIn = in;
      sendEmail(in, (byte) 1);
   }
// must be checking for normal
   if((checkNormal != 0) && ((Sys_n.ticks(Sys.context)-counter) >= (toNormalHoldTime * 1000000000L)))
   {
      checkNormal = 0;
      lastIn = in;
      sendEmail(in, (byte) 1);
   }
   // Each level fires once when ticks reach EscalationStartTime + minutes×60,000,000,000. For
   // example, EscalationTime2=2 fires at start+120,000,000,000. A disabled level is marked sent so
   // it never fires.
   if(alarm != 0)
   {
      if(EscalationLevel1Enabled != 0)
      {
      if((level1Sent == 0) && (Sys_n.ticks(Sys.context) >= (EscalationStartTime + ((EscalationTime1 & 0xFFFF) * 60000000000L))))
         { 
            // firstTime 0 skips the status check and the reset, so EscalationStartTime and the
            // other level flags are kept.
            sendEmail(in, (byte) 0);
            level1Sent = 1;
         }
      }
     else
     { 
      level1Sent = 1;
     }
    if(EscalationLevel2Enabled != 0)
      {
      if((level2Sent == 0) && (Sys_n.ticks(Sys.context) >= (EscalationStartTime + ((EscalationTime2 & 0xFFFF) * 60000000000L))))
         { 
            sendEmail(in, (byte) 0);
            level2Sent = 1;
         }
      }
     else
     { 
      level2Sent = 1;
     }

    if(EscalationLevel3Enabled != 0)
      {
      if((level3Sent == 0) && (Sys_n.ticks(Sys.context) >= (EscalationStartTime + ((EscalationTime3 & 0xFFFF) * 60000000000L))))
         { 
            sendEmail(in, (byte) 0);
            level3Sent = 1;
         }
      }
     else
     { 
      level3Sent = 1;
     }
   }
   
}
 

/**
 * inputState selects the off-normal or to-normal path. firstTime nonzero means a hold-time
 * confirmation, which updates Status and restarts escalation. Without an SMTP service nothing is
 * sent, and Status is neither updated nor signalled.
 */
public void sendEmail(byte inputState, byte firstTime)

{
  // Zeroes the first 128 bytes of the shared 256-byte buffer before it is reused for a new body.
  clearBuff(buf, 128);
  buf.clear();

  Service serv = Sys.app.lookupService(KitConst.typeSmtpService);
  
  if(serv != null)
  {
    SmtpService smtpserv = (SmtpService)serv;
 
//  Off-normal condition
    if(inputState != 0)
    {
      if(firstTime != 0)
      {
        // When Status already shows KitConst.str3, a repeated confirmation returns early, so
        // escalation is not restarted and no duplicate email is sent.
        if(Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str3, Sys.context) != 0)
          return;
        setStatus(KitConst.str3);
        resetFlags();
        EscalationStartTime = Sys_n.ticks(Sys.context);
      }

// Don't send email if first time changed() occurs
      if(firstChanged != 0)
      {
        firstChanged = 0;
        return;
      }
  
//  Send initial off-normal notification email
      alarm = 1;
      if(smtpserv.toOffNormal != 0)
      {  
        if(Str_n.length(Buf_n.toStr(toOffnormalText, Sys.context), Sys.context) > 0)
        {  
        // Create body
         out.print(SmtpService.getTimeStamp());
         out.print(KitConst.str4);
         out.print(KitConst.str5);
         out.print(Buf_n.toStr(toOffnormalText, Sys.context));
         out.print(KitConst.str4);
         out.print(KitConst.str6);
         
         // In this branch inputState is always nonzero, so trueText is used unless it equals
         // KitConst.str7; in that case the raw boolean is printed.
         if((inputState != 0) && (Str_n.equals(Buf_n.toStr(trueText, Sys.context), KitConst.str7, Sys.context) == 0))
  	 {
  	   out.print(KitConst.str7).print(Buf_n.toStr(trueText, Sys.context));
  	 }
         else if((inputState == 0) && (Str_n.equals(Buf_n.toStr(falseText, Sys.context), KitConst.str7, Sys.context) == 0))
  	 {
  	   out.print(KitConst.str7).print(Buf_n.toStr(falseText, Sys.context));
  	 }
         else
  	 {
  	   out.print(KitConst.str7).printBool(inputState);
  	 }

// Send it
	   if(useAlarmTextAsSubject != 0)
	    {
	      // alarmInhibit suppresses only the send; the body has already been written to buf.
	      if(alarmInhibit == 0)
                 smtpserv.send(buf, toOffnormalText);
	    }	  
            else
	    {
	      if(alarmInhibit == 0)
	         smtpserv.send(buf, smtpserv.subject);
            }
	} 	
      } 
    
   }

//  ToNormal condition
   else
   {
      // Leaving off-normal clears alarm and the level flags, which ends escalation.
      setStatus(KitConst.str2);
      resetFlags();
//  Send email to normal
      if(smtpserv.toNormal != 0)
      {
        if(Str_n.length(Buf_n.toStr(toNormalText, Sys.context), Sys.context) > 0)
        { 
         out.print(SmtpService.getTimeStamp());
         out.print(KitConst.str4);
         out.print(KitConst.str5);
         out.print(Buf_n.toStr(toNormalText, Sys.context));
         out.print(KitConst.str4);
         out.print(KitConst.str6);
         // Here inputState is always 0, so falseText or the printed boolean is used.
         if((inputState != 0) && (Str_n.equals(Buf_n.toStr(trueText, Sys.context), KitConst.str7, Sys.context) == 0))
  	 {
  	   out.print(KitConst.str7).print(Buf_n.toStr(trueText, Sys.context));
  	 }
         else if((inputState == 0) && (Str_n.equals(Buf_n.toStr(falseText, Sys.context), KitConst.str7, Sys.context) == 0))
  	 {
  	   out.print(KitConst.str7).print(Buf_n.toStr(falseText, Sys.context));
  	 }
         else
  	 {
  	   out.print(KitConst.str7).printBool(inputState);
  	 }
	  if(useAlarmTextAsSubject != 0)
	  {
	    if(alarmInhibit == 0)
               smtpserv.send(buf, toNormalText);
	  }	  
         else
	 {
	   if(alarmInhibit == 0)
 	      smtpserv.send(buf, smtpserv.subject);
         }
        }
      }
   } 
 
     // Signals the Status slot after both paths; the early returns above skip this.
     changed(KitConst.slotBoolAlarm_Status);
  }
  
}
  

/**
 * clearBuff()
 */
 public static void clearBuff(Buf buff, int sz)

{
  // Zeroes buff.bytes[0..sz-1]; sz must not exceed the array length.
  int i = 0;
  while(i < sz)
  {
     buff.bytes[i] = 0;
     i++;
  }
}


public void _iInit()
{
  super._iInit();
  // Defaults: escalation at 1, 2 and 3 minutes, hold times of 5 seconds, and firstChanged=1 so the
  // send suppression in sendEmail is armed until start().
  type = KitConst.typeBoolAlarm;
  Status._iInit(20);
  Status.copyFromStr(KitConst.str2);
  EscalationTime1 = 1;
  EscalationTime2 = 2;
  EscalationTime3 = 3;
  useAlarmTextAsSubject = 1;
  toOffnormalText._iInit(128);
  toNormalText._iInit(128);
  offNormalHoldTime = 5;
  toNormalHoldTime = 5;
  trueText._iInit(16);
  falseText._iInit(16);
  alarmInhibit = 0;
  checkAlarm = 0;
  checkNormal = 0;
  counter = 0L;
  lastIn = 0;
  firstChanged = 1;
  alarm = 0;
  EscalationStartTime = 0L;
  level1Sent = 0;
  level2Sent = 0;
  level3Sent = 0;
}


///////////////////////////////////////////////////////////////////// 
// Statics 
///////////////////////////////////////////////////////////////////// 

  public static void _sInit()
  {
    // Binds out to the 256-byte buf, so text printed in sendEmail ends up in the buffer passed to
    // send.
    buf._iInit(256);
    out._iInit(buf);
  }
  }
