/*
 * Watches the float input in against a high limit, a low limit and a deadband, and mails alarm and
 * return-to-normal messages through the app's SmtpService. Slot changes call checkAlarmState,
 * which only arms a hold timer for one band (checkHigh, checkLow or checkNormal, timed from
 * counter). execute runs the hold timers and calls sendEmail once a band's hold time has passed.
 * sendEmail classifies the value again, updates Status and AlarmActive, sets alarm and restarts
 * the escalation clock, after which execute resends at up to three escalation levels. All
 * instances share the static buf and out, so _sInit must run before any message is built.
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
//////////////////////////////////////////////////////////////////////////
// Static
//////////////////////////////////////////////////////////////////////////
	public static Buf buf = new Buf();
	/**
	 * Writes into buf once _sInit has bound them, so every message is built in the same 256-byte
	 * buffer.
	 */
	public static BufOutStream out = new BufOutStream();
	
	public static void _sInit()
	{
		buf._iInit(256);
		out._iInit(buf);
	}
	
//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

	public float in;
	
	/**
	 * Holds the last reported state (str2, str51 or str52); sendEmail compares against it so a
	 * band is reported only once per entry.
	 */
	public Buf Status = new Buf(); 
	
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
	public int offNormalHoldTime;	//seconds
	public int toNormalHoldTime;	//seconds
	public int precision;			//number of decimals to be used on message for float values
	public byte alarmInhibit;
	public int recipient;
	/**
	 * Tick reading taken when the current hold timer was armed.
	 */
	public long counter;
	public byte checkHigh;
	public byte checkLow;
	public byte checkNormal;

	/**
	 * Set in _iInit and cleared by start(); while set, the next off-normal sendEmail returns
	 * before setting alarm or sending.
	 */
	public byte firstChanged;
	/**
	 * Non-zero enables the escalation checks in execute; only resetFlags clears it.
	 */
	public byte alarm;
	public long EscalationStartTime;
	public byte level1Sent;
	public byte level2Sent;
	public byte level3Sent;
	
//////////////////////////////////////////////////////////////////////////
// Component
//////////////////////////////////////////////////////////////////////////

   public void _iInit()
   {
   		super._iInit();
   		super.type = KitConst.typeFloatAlarm;
   		Status._iInit(20);
   		Status.copyFromStr(KitConst.str2);
   		// Escalation times are minutes, scaled by 60,000,000,000 ticks in execute.
   		EscalationTime1 = (short)1;
   		EscalationTime2 = (short)2;
   		EscalationTime3 = (short)3;
   		AlarmActive = (byte)0;
   		useAlarmTextAsSubject = (byte)1;
   		highLimitText._iInit(128);
   		lowLimitText._iInit(128);
   		toNormalText._iInit(128);
   		highLimit = 0.0f;
   		lowLimit = 0.0f;
   		deadband = 0.0f;
   		offNormalHoldTime = 5;
   		toNormalHoldTime = 5;
   		precision = 2;
   		alarmInhibit = (byte)0;
   		recipient = 0;
   		counter = 0L;
   		checkHigh = (byte)0;
   		checkLow = (byte)0;
   		checkNormal = (byte)0;
   		firstChanged = (byte)1;
   		alarm = (byte)0;
   		EscalationStartTime = 0L;
   		level1Sent = (byte)0;
   		level2Sent = (byte)0;
   		level3Sent = (byte)0;
   }

   public void start()
   {
   		// Clears firstChanged, so a started component reports its first off-normal entry.
   		resetFlags();
   		firstChanged = (byte)0;
   }
   
   public void changed(Slot slot)
   {
		super.changed(slot);
		// A change to any of these slots re-evaluates the input without forcing normal.
		if((slot.name == KitConst.str0) || (slot.name == KitConst.str48) || (slot.name == KitConst.str49) || (slot.name == KitConst.str50) )
		{
			this.checkAlarmState ((byte)0);
		}
		else if(slot.name == KitConst.str1)
		{
			if(alarmInhibit != (byte)1)
			{			
				setStatus (KitConst.str2);
				changed (KitConst.slotFloatAlarm_Status);
			
				checkLow = (byte)0;
				checkHigh = (byte)0;
				checkNormal = (byte)0;
				
				counter = (long)0;
				resetFlags();
				{
					// forcedNormal 1 stops the normal band from arming a timer, since Status was
					// just set to str2.
					this.checkAlarmState ((byte)1);
				}				
			}
			else	//no one time alarm or escalation
			{
				super.setBool (KitConst.slotFloatAlarm_AlarmActive, (byte)0);
			}
		}
   }
   
   //starts the hold timer for the state the input is entering
   public void checkAlarmState (byte forcedNormal)
   {
   		// A NaN input fails the <= test and is treated as high.
   		if(!(in <= highLimit))
   		{
   			// An already armed band keeps its original counter, so repeated input changes do not
   			// restart the hold time.
   			if(checkHigh != (byte)1)
   			{
				checkHigh = (byte)1;
				checkLow = (byte)0;
				checkNormal = (byte)0;
		   		
				counter = Sys_n.ticks(Sys.context);
   			}
   		}
   		else if((in < lowLimit))
   		{
   			if( checkLow != (byte)1)
   			{
				checkLow = (byte)1;
				checkHigh = (byte)0;
				checkNormal = (byte)0;

				counter = Sys_n.ticks(Sys.context);
			}
   		}
   		else if( forcedNormal != 1 && !(in <= lowLimit + deadband) && (in < highLimit - deadband) && (checkNormal != (byte)1))
   		{
			checkLow = (byte)0;
			checkHigh = (byte)0;
			checkNormal = (byte)1;

   			counter = Sys_n.ticks(Sys.context);
   		}
   }
   
   public void execute ()
   {
   
   		// Hold times are seconds times 1,000,000,000 ticks, e.g. offNormalHoldTime 5 needs
   		// 5,000,000,000 ticks since counter.
   		if(checkHigh != (byte)0 && ((Sys_n.ticks(Sys.context) - counter < (long)offNormalHoldTime * 1000000000L) ? (byte)0 : (byte)1) == (byte)1)
   		{
   			checkHigh = (byte)0;
			// sendEmail classifies the current in again, so what is reported depends on the value
			// now, not on which flag fired.
			sendEmail (in, (byte)1);
   		}
   		
   		if(checkLow != (byte)0 && ((Sys_n.ticks(Sys.context) - counter < (long)offNormalHoldTime * 1000000000L) ? (byte)0 : (byte)1) == (byte)1)
   		{
   			checkLow = (byte)0;
			sendEmail (in, (byte)1);
   		}
   		
   		if(checkNormal != (byte)0 && ((Sys_n.ticks(Sys.context) - counter < (long)toNormalHoldTime * 1000000000L) ? (byte)0 : (byte)1) == (byte)1)
   		{
   			checkNormal = (byte)0;
			sendEmail (in, (byte)1);
   		}
   		
   		if(alarm != (byte)0)
   		{
			if(EscalationLevel1Enabled != 0)
			{
				// The & 0xFFFF reads the short as unsigned; EscalationTime1 of 1 fires
				// 60,000,000,000 ticks after EscalationStartTime. All three levels count from that
				// same start.
				if((level1Sent != (byte)1) && ((Sys_n.ticks(Sys.context) < EscalationStartTime + (long)(EscalationTime1 & 0xFFFF) * 60000000000L) ? (byte)0 : (byte)1) == 1)
				{
					sendEmail (in, (byte)0);
					level1Sent = (byte)1;
				}
			}
			else	//skip level 1
			{
				// A disabled level is marked sent, so it never fires later.
				level1Sent = (byte)1; 
			}
			
			if(EscalationLevel2Enabled != 0)
			{
				if((level2Sent != (byte)1) && ((Sys_n.ticks(Sys.context) < EscalationStartTime + (long)(EscalationTime2 & 0xFFFF) * 60000000000L) ? (byte)0 : (byte)1) == 1)
				{
					sendEmail (in, (byte)0);
					level2Sent = (byte)1;
				}
			}
			else
			{
				level2Sent = (byte)1; 
			}
			
			if(EscalationLevel3Enabled != 0)
			{
				if((level3Sent != (byte)1) && ((Sys_n.ticks(Sys.context) < EscalationStartTime + (long)(EscalationTime3 & 0xFFFF) * 60000000000L) ? (byte)0 : (byte)1) == 1)
				{
					sendEmail (in, (byte)0);
					level3Sent = (byte)1;
				}
			}
			else
			{
				level3Sent = (byte)1; 
			}  		
   		}
    }   

//////////////////////////////////////////////////////////////////////////
// Utilities
//////////////////////////////////////////////////////////////////////////
	public void sendEmail (float value, byte fromCheck)
	{
		// Only the first 128 of the 256 bytes are zeroed.
		buf.clear ();
		clearBuff(buf, 128);
		SmtpService smtpService;
		Service service = Sys.app.lookupService(KitConst.typeSmtpService);	
		if (service != null)
		{
			smtpService = (SmtpService)service;
   		}
   		else
   		{
   			// Without an SmtpService, neither Status nor AlarmActive is updated.
   			return;
   		}
   			
   		//still in high alarm
		if(!(value <= highLimit))
		{	
			// AlarmActive follows any non-zero alarmInhibit, while sending below is skipped only
			// when alarmInhibit is exactly 1.
			if (alarmInhibit != 0)
			{
				super.setBool (KitConst.slotFloatAlarm_AlarmActive, (byte)0);
			}
			else
			{
				super.setBool (KitConst.slotFloatAlarm_AlarmActive, (byte)1);
			}
				
			// A hold-timer call while Status already shows this band returns, so no duplicate
			// message is sent.
			if ((fromCheck != (byte)0) && (Str_n.equals (Buf_n.toStr(Status, Sys.context), KitConst.str51, Sys.context) != 0))
			{
				return;
			}
			
			if ((fromCheck != (byte)0) && (Str_n.equals (Buf_n.toStr(Status, Sys.context), KitConst.str51, Sys.context) == 0)){
				// Entering the band clears the escalation flags and restarts the escalation clock
				// from now.
				setStatus (KitConst.str51);
				resetFlags ();
				EscalationStartTime = Sys_n.ticks(Sys.context);
			}
			// This return also skips the changed(Status) notification at the end.
			if( (firstChanged != (byte)0) )
			{
			  	firstChanged = (byte)0;
			  	return;
			}

			// Escalation calls pass fromCheck 0, skip the Status checks above and reach here each
			// time, sending the message again.
			alarm = 1;
			
			// Status and AlarmActive are updated even when no message is sent because toOffNormal
			// is off or the text is empty.
			if((smtpService.toOffNormal != (byte)0) && (Str_n.length (Buf_n.toStr(highLimitText, Sys.context), Sys.context) > 0))
			{
				out.print(SmtpService.getTimeStamp()).print(KitConst.str4);
				out.print(KitConst.str5).print(Buf_n.toStr(highLimitText, Sys.context)).print(KitConst.str4);
				out.print(KitConst.str6);
				printFloatPrec(out, value, precision);
						
				if (useAlarmTextAsSubject != 0)
				{
					if (alarmInhibit!=1)
						smtpService.send (buf, highLimitText, recipient);
				}
				else
					if (alarmInhibit != 1)
						smtpService.send (buf, smtpService.subject, recipient);
			}
   		}
    	else if((value < lowLimit))
    	{		
    		if (alarmInhibit != 0 )
    		{
				super.setBool (KitConst.slotFloatAlarm_AlarmActive, (byte)0);
			}
			else
			{
				super.setBool (KitConst.slotFloatAlarm_AlarmActive, (byte)1);
			}		
			if ((fromCheck != (byte)0) && (Str_n.equals (Buf_n.toStr(Status, Sys.context), KitConst.str52, Sys.context) != 0))
			{
				return;
			}
   				 		
			if ((fromCheck != (byte)0) && (Str_n.equals (Buf_n.toStr(Status, Sys.context), KitConst.str52, Sys.context) == 0)){
				setStatus (KitConst.str52);
				resetFlags ();
				EscalationStartTime = Sys_n.ticks(Sys.context);
			}
			if( firstChanged != (byte)0 )
			{
			 	firstChanged = (byte)0;
			 	return;
			}
						
			alarm = 1;
				
			if((smtpService.toOffNormal != (byte)0) && (Str_n.length (Buf_n.toStr(lowLimitText, Sys.context), Sys.context) > 0))
			{
				out.print(SmtpService.getTimeStamp()).print(KitConst.str4);
				out.print(KitConst.str5).print(Buf_n.toStr(lowLimitText, Sys.context)).print(KitConst.str4);
				out.print(KitConst.str6);
				printFloatPrec(out, value, precision);
						
				if (useAlarmTextAsSubject != 0)
				{
					if (alarmInhibit!=1)
						smtpService.send (buf, lowLimitText, recipient);
				}
				else
					if (alarmInhibit != 1)
					   smtpService.send (buf, smtpService.subject, recipient);
			}
   		}
   		else if(!(value <= lowLimit + deadband) && (value < highLimit - deadband))
    	{	
    		// Only hold-timer calls change Status here; an escalation call sends the normal text
    		// without touching state.
    		if (fromCheck != (byte)0)
    		{
	    		if (Str_n.equals (Buf_n.toStr(Status, Sys.context), KitConst.str2, Sys.context) != 0)
	 			{		
	 				return;
	 			}
				super.setBool (KitConst.slotFloatAlarm_AlarmActive, (byte)0);
				setStatus (KitConst.str2);
				// resetFlags clears alarm, which stops further escalation in execute.
				resetFlags ();
				EscalationStartTime = Sys_n.ticks(Sys.context);
			}

			if((smtpService.toNormal != (byte)0) && (Str_n.length (Buf_n.toStr(toNormalText, Sys.context), Sys.context) > 0))
			{			
				out.print(SmtpService.getTimeStamp()).print(KitConst.str4);
				out.print(KitConst.str5).print(Buf_n.toStr(toNormalText, Sys.context)).print(KitConst.str4);
				out.print(KitConst.str6);
				printFloatPrec(out, value, precision);
								
				if (useAlarmTextAsSubject != 0)
				{
					if (alarmInhibit!=1)
						smtpService.send (buf, toNormalText, recipient);
				}
				else
					if (alarmInhibit != 1)
					   smtpService.send (buf, smtpService.subject, recipient);
			}
		}
		// Reached on every path that did not return early, including values in the deadband zones.
		changed (KitConst.slotFloatAlarm_Status);
	}
	
	public void setStatus (StrRef str)
	{
		Status.clear ();
		// Zeroes exactly the 20 bytes Status was given in _iInit.
		clearBuff(Status, 20);
		Status.copyFromStr(str);
	}
	
	public void resetFlags ()
	{
		alarm = (byte)0;
		EscalationStartTime = 0L;
		level1Sent = (byte)0;		
		level2Sent = (byte)0;		
		level3Sent = (byte)0;
	}
	
	/**
	 * size must not exceed internalBuf.bytes.length, or the loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void clearBuff (Buf internalBuf, int size){
		for (int i = 0 ; i < size ; i++)
			internalBuf.bytes[i] = (byte)0;
	}
	
	public void printFloatPrec(BufOutStream out, float value, int decimalsNum) 
	{	 
		// Formats the field in with decimalsNum digits after the integer part, str7 printed before
		// each number.
		float numericValue  = in;
		if (decimalsNum <= 0)
		{
			// Zero or negative precision prints a whole number rounded half away from zero, e.g. 2.6 prints 3 and -2.6 prints -3.
			out.print(KitConst.str7).print(Sys_n.intStr((int) ((numericValue < 0) ? numericValue - 0.5f : numericValue + 0.5f), Sys.context));
			return;
		}
	 
		// The rounding offset is 0.5 divided by 10 per decimal, e.g. 2 decimals gives 0.005, so
		// 3.14159 becomes 3.14659.
		float j = 0.5f;
		for (int i=0; i<decimalsNum; i++)
			j = j/10;
		numericValue = (numericValue<0) ? numericValue - j : numericValue + j;
		int mainValue = (int) numericValue; 
		if (numericValue < 0 && mainValue == 0) out.print(KitConst.str19); // -0.5 truncates to 0, which has no sign
		// The integer part is printed, then str45 separates it from the fraction digits.
		out.print(KitConst.str7).print(Sys_n.intStr(mainValue, Sys.context)).print(KitConst.str45);
		numericValue =  numericValue - mainValue;
		if(numericValue < 0)
		{
			// The fraction is made positive so negative values print unsigned digits after the
			// sign carried by the integer part.
			numericValue = numericValue * -1;
		}
		// Each pass shifts one digit left and prints it, e.g. 0.14659 yields 1 then 4.
		for (int x = 0; x < decimalsNum; x++)
		{
			numericValue = numericValue * 10;
			mainValue = (int) numericValue;
			out.print(KitConst.str7).print(Sys_n.intStr(mainValue, Sys.context));
			numericValue = numericValue - mainValue;
		}
	} 
}
