/*
 * Raises and clears a float threshold alarm and reports each change of state by email through the
 * app's SMTP service. changed works out which band the new input lies in and restarts a hold
 * timer. execute is called over and over; once a band has held long enough it calls sendEmail,
 * after an optional delay for off-normal bands. sendEmail updates Status, AlarmActive and the
 * escalation state, and while alarm stays set, execute sends up to three escalation mails at their
 * set times. The static buf and out are shared by every instance, so _sInit must bind them before
 * any mail is built.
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

public class FloatAlarmEd extends Component {	
	/**
	 * Text of the last reported state; _iInit gives it 20 bytes and setStatus zeroes exactly those
	 * 20 before copying.
	 */
	public Buf Status =  new Buf();
	public float in;
	public byte DelayEnabled;
	public short DelayTime;
	public byte EscalationLevel1Enabled;
	public short EscalationTime1;
	public byte EscalationLevel2Enabled;
	public short EscalationTime2;
	public byte EscalationLevel3Enabled;
	public short EscalationTime3;
	public byte AlarmActive;
	public byte useAlarmTextAsSubject;
	public Buf highLimitText =  new Buf();
	public Buf lowLimitText =  new Buf();
	public Buf toNormalText =  new Buf();
	public float highLimit;
	public float lowLimit;
	public float deadband;
	public int offNormalHoldTime;
	public int toNormalHoldTime;
	public byte timestarted;
	/**
	 * Tick at which an off-normal band finished its hold time; the delay is measured from it while
	 * timestarted is 1.
	 */
	public long startTime;
	/**
	 * Tick of the last input change; the hold times in execute are measured from it.
	 */
	public long counter;
	public byte checkHigh;
	public byte checkLow;
	public byte checkNormal;
	/**
	 * Shared by all instances: out prints into buf, which sendEmail clears before each message.
	 */
	public static Buf buf = new Buf();
	public static BufOutStream out = new BufOutStream();
	/**
	 * Set to 1 by _iInit and cleared by start; while it is nonzero, the next off-normal sendEmail
	 * only clears it and returns.
	 */
	public byte firstChanged;
	public byte alarm;
	public long EscalationStartTime;
	public byte level1Sent;
	public byte level2Sent;
	public byte level3Sent;

public void start()
{
	// Clears escalation so no level flags or start tick from before carry into the new run.
	resetFlags();
	
firstChanged=0;
	
}

	
	public void changed(Slot slot) {
		super.changed(slot);
		
		// Only a change to the slot whose name is the same object as KitConst.str0 re-evaluates
		// the bands. Every branch restarts counter, so a value that keeps changing within one band
		// keeps pushing its hold time back.
		if(slot.name == KitConst.str0){
				// The deadband widens both limits: with highLimit 50 and deadband 2, 52.5 counts
				// as high but 52 does not, and with lowLimit 10 only values under 8 count as low.
				if(in > (highLimit + deadband)){//outside high limit
					checkHigh=1;
					checkLow=0;
					checkNormal=0;
					counter=  Sys_n.ticks(Sys.context);
				}else if(in < (lowLimit - deadband)){//outside low limit
					checkLow=1;
					checkHigh=0;
					checkNormal=0;
					counter=  Sys_n.ticks(Sys.context);
				}else{//inside limits						
					checkLow=0;
					checkHigh=0;
					checkNormal=1;
					counter=  Sys_n.ticks(Sys.context);
				}
			}	
		
	}
	
	
	public void execute() {
		
		if (checkHigh != 0) {
			// The int hold time is multiplied by a long, so the product cannot overflow; the
			// default 5 needs 5,000,000,000 ticks since the last change. Passing it only starts
			// the delay below.
			if ((Sys_n.ticks(Sys.context) - counter) >= (offNormalHoldTime* 1000000000L)) {
				checkHigh = 0;
				startTime =  Sys_n.ticks(Sys.context);
				timestarted=1;
			}
		}
		
		if (checkLow != 0) {
			if ((Sys_n.ticks(Sys.context) - counter) >= (offNormalHoldTime * 1000000000L)) {
				checkLow = 0;
				startTime =  Sys_n.ticks(Sys.context);
				timestarted=1;
			}
		}
		
		if(checkNormal != 0)
		{
			// A return to normal skips the delay and sends at once; clearing timestarted also
			// drops any off-normal delay still pending.
			if ((Sys_n.ticks(Sys.context) - counter) >=(toNormalHoldTime * 1000000000L)) {
				checkNormal = 0;
				timestarted=0;
				sendEmail(in,(byte)1);
			}
		}
		
		// Escalation runs only after an off-normal sendEmail has set alarm. Each level sends once,
		// measured from EscalationStartTime, and a disabled level is marked sent so it never fires
		// later.
		if(alarm != 0)
		{
			if(EscalationLevel1Enabled != 0)
			{
				// The mask reads the short as an unsigned value from 0 to 65535; the default
				// EscalationTime1 of 2 waits 2 x 60,000,000,000 = 120,000,000,000 ticks.
				if((level1Sent == 0) && ((Sys_n.ticks(Sys.context) - 
						EscalationStartTime) >= ((EscalationTime1 & 0xffff) * 60000000000L)))
				{
					// A setStatus of 0 skips the duplicate-status check and resetFlags, so this
					// mail goes out without restarting escalation.
					sendEmail(in,(byte)0);
					level1Sent=1;
				}
			}else
			{
				level1Sent=1;
			}
			//Escalation level 2
			if(EscalationLevel2Enabled != 0)
			{
				if((level2Sent == 0) && ((Sys_n.ticks(Sys.context) - 
						EscalationStartTime) >= ((EscalationTime2 & 0xffff) * 60000000000L)))
				{
					sendEmail(in,(byte)0);
					level2Sent=1;
				}
			}else
			{
				level2Sent=1;
			}
			//Escalation level 3
			if(EscalationLevel3Enabled != 0)
			{
				if((level3Sent == 0) && ((Sys_n.ticks(Sys.context)
						- EscalationStartTime) >= ((EscalationTime3 & 0xffff) * 60000000000L)))
				{
					sendEmail(in,(byte)0);
					level3Sent=1;
				}
			}else
			{
				level3Sent=1;
			}
		}//end of alarm block			
		
		//add the delay time here
		if(timestarted==1)
		{												
			// With DelayEnabled 0 the mail goes out on this pass; otherwise DelayTime is scaled
			// like the escalation times, so the default 1 waits 60,000,000,000 ticks.
			if (DelayEnabled == 0 || (Sys_n.ticks(Sys.context) - startTime) >= ((DelayTime & 0xffff) * 60000000000L)) {
				timestarted=0;
				sendEmail(in,(byte)1);
			}
		}
	}
	
	public void sendEmail(float value,byte setStatus) {
		// buf is emptied and its 128 bytes zeroed because out appends into it, so nothing from the
		// previous message is left behind.
		buf.clear();		
		clearBuff(buf, 128);
		Service service = Sys.app.lookupService(KitConst.typeSmtpService);

		// Without an SMTP service nothing changes, not even AlarmActive or Status.
		if (service != null) {

			SmtpService smtpService = (SmtpService) (service);
			if (value > (highLimit + deadband)) {
				setBool(KitConst.slotFloatAlarmEd_AlarmActive, (byte)1);

				// If Status already holds the high text, this state was already reported and
				// nothing more is done; otherwise Status is set and escalation restarts from now.
				if(setStatus != 0){
					if(Str_n.equals((Buf_n.toStr(Status, Sys.context)) ,KitConst.str43, Sys.context) != 0){
						return;
					}
					setStatus(KitConst.str43);

					resetFlags();
					//position the start time
					EscalationStartTime=  Sys_n.ticks(Sys.context);

				}
				if(firstChanged != 0)
				{
					firstChanged=0;
					return;
				}
				else
				{					
					alarm=1;
					// Sent only when the service allows off-normal mail and the limit text is not
					// empty; the body is the timestamp, the message text and the value, on lines
					// split by KitConst.str2.
					if (smtpService.toOffNormal != 0
									&& (Str_n.length(Buf_n.toStr(highLimitText, Sys.context),Sys.context) > 0)) {							
						out.print(SmtpService.getTimeStamp()).print(KitConst.str2)
						.print(KitConst.str3).print(Buf_n.toStr(highLimitText, Sys.context)).print(KitConst.str2)
						.print(KitConst.str4).print(Sys_n.floatStr(value, Sys.context));	

						// The subject is the alarm text itself, or else the service's own subject.
						if (useAlarmTextAsSubject != 0) {
							smtpService.send(buf,highLimitText);
						} else {
							smtpService.send(buf,smtpService.subject);
						}
					}

				}
			} else if (value < (lowLimit - deadband)) {
				setBool( KitConst.slotFloatAlarmEd_AlarmActive, (byte)1);

				if(setStatus != 0){
					if(Str_n.equals((Buf_n.toStr(Status, Sys.context)) ,KitConst.str44, Sys.context) != 0){
						return;
					}
					setStatus(KitConst.str44);

					resetFlags();
					//possition the start time
					EscalationStartTime=  Sys_n.ticks(Sys.context);
				}
				if(firstChanged != 0)
				{
					firstChanged=0;
					return;
				}
				else
				{
					alarm=1;
					if (smtpService.toOffNormal != 0
									&& (Str_n.length(Buf_n.toStr(lowLimitText, Sys.context),Sys.context) > 0)) {						
						out.print(SmtpService.getTimeStamp()).print(KitConst.str2)
						.print(KitConst.str3).print(Buf_n.toStr(lowLimitText, Sys.context) ).print(KitConst.str2)
						.print(KitConst.str4).print(Sys_n.floatStr(value, Sys.context));

						if (useAlarmTextAsSubject != 0) {
							smtpService.send(buf,lowLimitText);
						} else {
							smtpService.send(buf,smtpService.subject);
						}

					}
				}

			} else {
				// The normal branch never sets alarm, and on a change of status resetFlags clears
				// it, which stops escalation.
				setBool(KitConst.slotFloatAlarmEd_AlarmActive, (byte)0);

				if(setStatus != 0){
					if(Str_n.equals((Buf_n.toStr(Status, Sys.context)) , KitConst.str6, Sys.context) != 0){
						return;
					}
					setStatus(KitConst.str6);

					resetFlags();
					//possition the start time
					EscalationStartTime=  Sys_n.ticks(Sys.context);
				}

				if (smtpService.toNormal != 0
								&& (Str_n.length(Buf_n.toStr(toNormalText, Sys.context) ,Sys.context)) > 0) {							
					out.print(SmtpService.getTimeStamp()).print(KitConst.str2)
					.print(KitConst.str3).print(Buf_n.toStr(toNormalText, Sys.context) ).print(KitConst.str2)
					.print(KitConst.str4).print(Sys_n.floatStr(value, Sys.context));

					if (useAlarmTextAsSubject != 0) {
						smtpService.send(buf,toNormalText);
					} else {
						smtpService.send(buf, smtpService.subject);
					}
				}
			}
			// Reached only when nothing above returned early, whether or not a mail was sent.
			changed(KitConst.slotFloatAlarm_Status);
		}
	}
	
	/**
	 * Zeroing all 20 bytes first means a shorter status leaves no tail of a longer one, e.g.
	 * Normal written after Alarm : High.
	 */
	public void setStatus(StrRef newStatus)
	{
		Status.clear();
		clearBuff(Status, 20);
		Status.copyFromStr(newStatus);
	}
	
	//reset escalation so that it can redone for a new alarm
	public void resetFlags()
	{
		alarm=0;
		EscalationStartTime=0;
		level1Sent=0;
		level2Sent=0;
		level3Sent=0;
	}
	
	/**
	 * Writes size zero bytes starting at index 0; callers pass the sizes given to _iInit, 128 or
	 * 20, and size must not exceed the length of buff.bytes.
	 */
	public static void clearBuff( Buf  buff, int size){			
		 int i = 0;
		while(i < size){
			buff.bytes[i]=0;
			i++;
		}
	}
	
	/**
	 * Defaults before start: Status reads Normal, the delay is on at 1, escalation times are 2, 3
	 * and 4, and both hold times are 5.
	 */
	public void _iInit() {
		super._iInit();
		super.type = KitConst.typeFloatAlarmEd;
		Status._iInit(20);
		Status.copyFromStr(KitConst.str6);
		DelayEnabled = (byte)1;
		DelayTime = (short)1;
		EscalationTime1 = (short)2;
		EscalationTime2 = (short)3;
		EscalationTime3 = (short)4;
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
		timestarted = (byte)0;
		startTime = 0L;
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
	//#########################################################################
	// Static Initializer
	//#########################################################################
	
	public static void _sInit() {
		// buf gets its 128 bytes before out is bound to it, since sendEmail prints through out and
		// then sends buf.
		buf._iInit(128);
		out._iInit(buf);
	}
}
