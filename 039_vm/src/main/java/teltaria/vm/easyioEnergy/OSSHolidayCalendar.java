/*
 * Evaluates up to sixteen holiday entries against the current date from the platform's
 * DateTimeServiceStd and drives the out slot with 0, 1 or 2. Each entry is a single date or a date
 * range, and either form may use wildcard fields. execute polls the service and re-runs checkAll
 * when the calendar day changes or the service comes back; changed re-runs it when a date slot or
 * one of a few other slots changes. checkAll first validates every entry with validateAll, which
 * writes any error into Status, and then calls isHoliday. isHoliday matches today, records the
 * matching slot in OutSource, and fills currentScheduleEnd and nextScheduleStart by chaining
 * adjacent entries. Dates are handled as {two-digit year, month, day} int arrays with 0 for a
 * wildcard field; these arrays and several buffers are shared scratch state that each call
 * overwrites.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class OSSHolidayCalendar extends Component {

    /**
     * Human-readable validation result: reset to the OK text by setStatusOk, or filled by
     * setStatusError with the failing slot's name and message; execute compares it with the
     * missing-service text.
     */
    public teltaria.vm.sys.Buf Status = new teltaria.vm.sys.Buf();

    /**
     * Name of the lowest-numbered slot that matched today in the last isHoliday pass; it is not
     * updated when nothing matches.
     */
    public teltaria.vm.sys.Buf OutSource = new teltaria.vm.sys.Buf();

    /**
     * Written through setBool by checkAll: 1 on a holiday, 0 otherwise, or 2 when nullOn or
     * undefinedNull selects it.
     */
    public byte out;

    /**
     * End date of the holiday run that contains today; emptied when today is not a holiday, or the
     * str40 text when the run never ends.
     */
    public teltaria.vm.sys.Buf currentScheduleEnd = new teltaria.vm.sys.Buf();

    /**
     * First start date after the current run (or after today when there is no run), or the str2
     * text when no later start exists.
     */
    public teltaria.vm.sys.Buf nextScheduleStart = new teltaria.vm.sys.Buf();

    /**
     * Field order of every entry. Nonzero puts the day at characters 0-1 and the month at 3-4, and
     * zero swaps them; the two-digit year is always at 6-7.
     */
    public byte DateFormat;

    /**
     * Sixteen entry slots, read by composed slot name rather than through these fields. Each holds
     * empty text, an 8-character date, or a 17-character range whose second date starts at index
     * 9.
     */
    public teltaria.vm.sys.Buf Date1 = new teltaria.vm.sys.Buf();

    public teltaria.vm.sys.Buf Date2 = new teltaria.vm.sys.Buf();

    public teltaria.vm.sys.Buf Date3 = new teltaria.vm.sys.Buf();

    public teltaria.vm.sys.Buf Date4 = new teltaria.vm.sys.Buf();

    public teltaria.vm.sys.Buf Date5 = new teltaria.vm.sys.Buf();

    public teltaria.vm.sys.Buf Date6 = new teltaria.vm.sys.Buf();

    public teltaria.vm.sys.Buf Date7 = new teltaria.vm.sys.Buf();

    public teltaria.vm.sys.Buf Date8 = new teltaria.vm.sys.Buf();

    public teltaria.vm.sys.Buf Date9 = new teltaria.vm.sys.Buf();

    public teltaria.vm.sys.Buf Date10 = new teltaria.vm.sys.Buf();

    public teltaria.vm.sys.Buf Date11 = new teltaria.vm.sys.Buf();

    public teltaria.vm.sys.Buf Date12 = new teltaria.vm.sys.Buf();

    public teltaria.vm.sys.Buf Date13 = new teltaria.vm.sys.Buf();

    public teltaria.vm.sys.Buf Date14 = new teltaria.vm.sys.Buf();

    public teltaria.vm.sys.Buf Date15 = new teltaria.vm.sys.Buf();

    public teltaria.vm.sys.Buf Date16 = new teltaria.vm.sys.Buf();

    public static StrRef nullOnStr;

    /**
     * Selects which result is reported as 2 instead of its own value: 1 turns a non-holiday day
     * into 2, 2 turns a holiday into 2, and 0 reports both as they are.
     */
    public int nullOn;

    /**
     * When nonzero and every date slot is empty, out becomes 2; otherwise that case gives 0.
     */
    public byte undefinedNull;

    /**
     * Seconds value that changed compares against until the first evaluation has run.
     */
    public int delayOnStart;

    /**
     * Set in _iInit and start. changed clears it once the delay has passed, and that first change
     * runs checkAll whatever the slot is.
     */
    public byte firststart;

    /**
     * Scratch copy of the text parsed by setVal.
     */
    public teltaria.vm.sys.Buf setValbuf = new teltaria.vm.sys.Buf();

    /**
     * Month names indexed by month minus one; only setScheduleDateStr reads them.
     */
    public static StrRef[] month = new StrRef[]{KitConst.str43, KitConst.str44, KitConst.str45, KitConst.str46, KitConst.str47, KitConst.str48, KitConst.str49, KitConst.str50, KitConst.str51, KitConst.str52, KitConst.str53, KitConst.str54};

    /**
     * Days per month in a non-leap year. February's extra day is added by checkDate, setLastEnd
     * and getMaxDayofMonth when the year is known and divisible by 4.
     */
    public static int[] maxday = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /**
     * Refreshed on every getDate call. The date helpers read today's fields from it directly, so
     * they rely on getDate having succeeded.
     */
    public DateTimeServiceStd dtserv;

    /**
     * Composed slot name built by setSlotBuf. Every 1-to-16 slot loop overwrites it, which is why
     * isHoliday copies it into OutSource right after a match.
     */
    public teltaria.vm.sys.Buf slotBuf = new teltaria.vm.sys.Buf();

    /**
     * 1 when the last validateAll found an invalid entry, 0 otherwise.
     */
    public byte error;

    /**
     * setStatusError takes literal codes 0 to 7, in the same order as these eight names: day,
     * month, year, bad input, missing service, bad range input, reversed range, mismatched range
     * wildcard.
     */
    public static int OUTOFRANGE_DAY;

    public static int OUTOFRANGE_MONTH;

    public static int OUTOFRANGE_YEAR;

    public static int INVALID_INPUT;

    public static int DTSERV_MISSING;

    public static int INVALID_INPUT_RANGE;

    public static int INVALID_DATE_RANGE;

    public static int INVALID_DATE_RANGE_WILDCARD;

    /**
     * Today as yymmdd from the last check in execute; 7 March 2024 gives 240307. It is 0 before
     * the first check, so the first execute always re-evaluates.
     */
    public int date;

    /**
     * Scratch copies of the two halves of a range entry (characters 0-7 and 9-16), shared by
     * dateRangeHoliday, checkDateRange and checkDateRangeFormat.
     */
    public StrRef startDate = StrRef.make(10);

    public StrRef endDate = StrRef.make(10);

    /**
     * Scratch DateTime pair for the four comparison helpers; each helper resets and refills both.
     */
    public DateTime dt = new DateTime();

    public DateTime refdt = new DateTime();

    /**
     * Cleared at the start of every isHoliday pass and passed as text to getCurrentScheduleEnd.
     */
    public teltaria.vm.sys.Buf tempDate = new teltaria.vm.sys.Buf();

    /**
     * End of the current holiday run as {yy, mm, dd}; all zero means the run never ends.
     */
    public int[] lastEnd = new int[3];

    /**
     * Start of the next run as {yy, mm, dd}, or all -1 when there is none.
     */
    public int[] nextStart = new int[3];

    /**
     * Parsed start of the entry being examined, as {yy, mm, dd} with 0 for each wildcard field.
     */
    public int[] temp = new int[3];

    /**
     * Parsed end of a range entry; getNextSchedule sets it to -1s for a single date.
     */
    public int[] tempEnd = new int[3];


    /**
     * Looks up the date service first, so a missing service shows in Status at once. It then arms
     * the delay that changed waits for and marks nextStart as "none".
     */
    public void start(){
        this.getDate();
        this.firststart = (byte)1;
        // evaluation starts 5 seconds after start
        this.delayOnStart = (int)(Sys_n.ticks(Sys.context)/1000000000L) + 5;
        // All -1 is the "no next start" marker that setScheduleDateStr renders as the str2 text.
        this.nextStart[0] = -1;
        this.nextStart[1] = -1;
        this.nextStart[2] = -1;
    }


    /**
     * Until the start delay has passed, every change returns here without evaluating, including
     * changes this class raises itself. The first change after the delay runs checkAll for any
     * slot, and the slot filter below may then run it a second time.
     */
    public void changed(Slot slot){
        super.changed(slot);
        if(this.firststart != 0){
            // Compares whole seconds of the tick counter; val is 1 while still inside the delay.
            byte val = (byte)(((int)(Sys_n.ticks(Sys.context)/1000000000L) >= this.delayOnStart ? 0 : 1));
            if(val != 0){
                return ;
            }
            this.firststart = (byte)0;
            this.checkAll();
        }
        // Qualifying slots are those whose type name is str15 and whose name starts with the
        // date-slot prefix str16, plus the slots named str17, str18 and str19. Names are compared
        // with ==, so only the very same StrRef objects match.
        byte val = (byte)((slot.type.name == KitConst.str15 ? 1 : 0) != 0 && Str_n.startsWith(slot.name, KitConst.str16, Sys.context) != 0 ? 1 : 0);
        if(!((val != 0) || (slot.name == KitConst.str17) || (slot.name == KitConst.str18) || slot.name == KitConst.str19)){
            return ;
        }
        this.checkAll();
    }


    /**
     * Runs each cycle: refreshes the service, re-evaluates once after the service comes back, and
     * re-evaluates whenever the calendar day changes.
     */
    public void execute(){
        // getDate returns 1 on success; on failure it has already written the error and set out to
        // 0.
        byte val = (byte)((this.getDate() ^ 1));
        if(val != 0){
            return ;
        }
        // str20 is the text setStatusError writes for a missing service, so finding it here means
        // the result is stale and must be recomputed.
        val = Str_n.equals(Buf_n.toStr(this.Status, Sys.context), KitConst.str20, Sys.context);
        if(val != 0){
            this.checkAll();
        }
        // Today as yymmdd: 2024-03-07 gives 24*10000 + 3*100 + 7 = 240307. A mismatch means the
        // day rolled over or this is the first run, so the value is stored before checkAll.
        val = (byte)((this.date == ((DateTimeService)this.dtserv).year % 100 * 10000 + (((DateTimeService)this.dtserv).month&0xff) * 100 + (((DateTimeService)this.dtserv).day&0xff) ? 0 : 1));
        if(val != 0){
            this.date = ((DateTimeService)this.dtserv).year % 100 * 10000 + (((DateTimeService)this.dtserv).month&0xff) * 100 + (((DateTimeService)this.dtserv).day&0xff);
            this.checkAll();
        }
    }


    /**
     * h is 1 for a holiday, 0 for no match, and 2 when every slot is empty. A validation failure
     * or a null service leaves h at 0, so out then follows the non-holiday rule.
     */
    public void checkAll(){
        this.error = (byte)((this.validateAll() ^ 1));
        byte val = (byte)((this.error ^ 1));
        byte h = 0;
        if(val != 0){
            val = (byte)((this.dtserv == null ? 0 : 1));
            if(val != 0){
                h = this.isHoliday(this.DateFormat, (DateTime)null);
            }
        }
        // All entries empty: undefinedNull alone picks 2 or 0, and nullOn is not consulted.
        val = (byte)((h != 2 ? 0 : 1));
        if(val != 0){
            if(this.undefinedNull != 0)this.setBool(KitConst.slotOSSHolidayCalendar_out, (byte)2);
            else this.setBool(KitConst.slotOSSHolidayCalendar_out, (byte)0);
            return ;
        }
        // Holiday: out is 1 unless nullOn is 2, in which case it is 2.
        if(h != 0){
            val = (byte)((this.nullOn != 2 ? 0 : 1));
            if(val != 0)this.setBool(KitConst.slotOSSHolidayCalendar_out, (byte)2);
            else this.setBool(KitConst.slotOSSHolidayCalendar_out, h);
            return ;
        }
        // No match: out is 0 unless nullOn is 1, in which case it is 2.
        val = (byte)((this.nullOn != 1 ? 0 : 1));
        if(val != 0)this.setBool(KitConst.slotOSSHolidayCalendar_out, (byte)2);
        else this.setBool(KitConst.slotOSSHolidayCalendar_out, h);
    }


    /**
     * Tests today, or the day, month and year of time when it is given, against every filled slot;
     * fwd is the day/month order passed to the matchers. Only the first matching slot in order 1
     * to 16 sets OutSource and lastEnd; later matches are evaluated and ignored. Returns 1 on a
     * match, 0 when slots are filled but none matches, and 2 when every slot is empty.
     */
    public byte isHoliday(byte fwd, DateTime time){
        byte val;
        byte state;
        StrRef val2;
        int currentDate = ((DateTimeService)this.dtserv).year * 10000 + (((DateTimeService)this.dtserv).month&0xff) * 100 + (((DateTimeService)this.dtserv).day&0xff);
        byte found = (byte)0;
        Util.clearbuff(this.tempDate);
        this.tempDate.clear();
        byte nullDate = (byte)1;
        for(int i = 1; (val = (byte)((i > 16 ? 0 : 1))) != 0; i++){
            val = (byte)((i >= 10 ? 0 : 1));
            // str21 is a shared constant rewritten in place, so the name it holds lasts only until
            // the next slot loop writes it.
            StrRef name = KitConst.str21;
            // one or two digit suffix of the date slot name
            if(val != 0){
                // 48 is '0', so i=7 gives the character '7' followed by a 0 terminator.
                Str_n.set(name, 0, i + 48, Sys.context);
                Str_n.set(name, 1, 0, Sys.context);
            }else {
                // 49 is '1', so i=12 gives '1' then '2'.
                Str_n.set(name, 0, 49, Sys.context);
                Str_n.set(name, 1, i % 10 + 48, Sys.context);
            }
            this.setSlotBuf(name);
            // Resolves the composed name to a slot of this component's type and reads that slot's
            // buffer as text.
            val2 = Buf_n.toStr(Component_n.getBuf(this, Util.getSlot(Buf_n.toStr(this.slotBuf, Sys.context), this.type), Sys.context), Sys.context);
            val = Str_n.equals(val2, KitConst.str2, Sys.context);
            // Null, empty text or the str2 text marks an unused slot. Any other content clears
            // nullDate, even when its length is neither 8 nor 17 and it is never matched.
            if(!((val != 0) || (val2 == null ? 1 : 0) != 0 || (Str_n.length(val2, Sys.context) == 0 ? 1 : 0) != 0)){
                nullDate = (byte)0;
                // Length selects the form: 8 is a single date and 17 is a range; other lengths are
                // not matched here.
                val = (byte)((Str_n.length(val2, Sys.context) != 8 ? 0 : 1));
                if(val != 0){
                    state = this.dateHoliday(val2, fwd, time);
                    if(state != 0){
                        val = (byte)((found ^ 1));
                        if(val != 0){
                            found = (byte)1;
                            // The parsed fields are overwritten with today's, so setLastEnd
                            // receives a full date and lastEnd starts at today.
                            this.setVal(val2, this.temp);
                            this.temp[0] = ((DateTimeService)this.dtserv).year % 100;
                            this.temp[1] = ((DateTimeService)this.dtserv).month&0xff;
                            this.temp[2] = ((DateTimeService)this.dtserv).day&0xff;
                            this.setLastEnd(this.temp);
                            // Copied now because slotBuf is rebuilt on the next iteration.
                            this.OutSource.copyFromStr(Buf_n.toStr(this.slotBuf, Sys.context));
                            this.changed(KitConst.slotOSSHolidayCalendar_OutSource);
                        }
                    }
                }else if((Str_n.length(val2, Sys.context) == 17 ? 1 : 0) != 0){
                    state = this.dateRangeHoliday(val2, fwd, time);
                    if(state != 0){
                        val = (byte)((found ^ 1));
                        if(val != 0){
                            found = (byte)1;
                            // For a range, tempEnd is also replaced by today; extending the run
                            // past today is left to getCurrentScheduleEnd.
                            this.setVal(Util.subStr(val2, 0, 7), this.temp);
                            this.setVal(Util.subStr(val2, 9, 16), this.tempEnd);
                            this.tempEnd[0] = ((DateTimeService)this.dtserv).year % 100;
                            this.tempEnd[1] = ((DateTimeService)this.dtserv).month&0xff;
                            this.tempEnd[2] = ((DateTimeService)this.dtserv).day&0xff;
                            this.setLastEnd(this.tempEnd);
                            this.OutSource.copyFromStr(Buf_n.toStr(this.slotBuf, Sys.context));
                            this.changed(KitConst.slotOSSHolidayCalendar_OutSource);
                        }
                    }
                }
            }
        }
        // Only calls without time update the schedule slots. currentScheduleEnd comes from
        // extending lastEnd, and nextScheduleStart is then searched after that extended end.
        if(found != 0){
            val = (byte)((time != null ? 0 : 1));
            if(val != 0){
                this.getCurrentScheduleEnd(this.lastEnd);
                this.setScheduleDateStr(this.currentScheduleEnd, this.lastEnd);
                this.changed(KitConst.slotOSSHolidayCalendar_currentScheduleEnd);
                this.getNextSchedule(this.lastEnd);
                this.setScheduleDateStr(this.nextScheduleStart, this.nextStart);
                this.changed(KitConst.slotOSSHolidayCalendar_nextScheduleStart);
            }
            return 1;
        }
        // No match: the end text is emptied and the next start is searched from today.
        val = (byte)((time != null ? 0 : 1));
        if(val != 0){
            Util.clearbuff(this.currentScheduleEnd);
            this.currentScheduleEnd.clear();
            this.lastEnd[0] = ((DateTimeService)this.dtserv).year % 100;
            this.lastEnd[1] = ((DateTimeService)this.dtserv).month&0xff;
            this.lastEnd[2] = ((DateTimeService)this.dtserv).day&0xff;
            this.getNextSchedule(this.lastEnd);
            this.setScheduleDateStr(this.nextScheduleStart, this.nextStart);
            this.changed(KitConst.slotOSSHolidayCalendar_nextScheduleStart);
        }
        // Returns 2 only when every slot was empty; filled slots that do not match give 0.
        if(!(nullDate != 0))return 0;
        return 2;
    }


    /**
     * Matches one 8-character entry. Each field that is not the wildcard text str22 must equal the
     * current value and is ANDed into holiday; wildcard fields match anything. The parameter named
     * year is the day/month order flag. With order 1, day 25, month 12 and a wildcard year match
     * 25 December of every year.
     */
    public byte dateHoliday(StrRef d, byte year, DateTime time){
        StrRef day;
        byte holiday = (byte)1;
        int tempDay = 0;
        int tempMonth = 0;
        int tempYear = 0;
        day = (year != 0 ? Util.subStr(d, 0, 1) : Util.subStr(d, 3, 4));
        byte val = (byte)((Str_n.equals(day, KitConst.str22, Sys.context) ^ 1));
        if(val != 0){
            tempDay = Util.getNum2(day);
            if((time != null ? 0 : 1) != 0)holiday &= (byte)(((((DateTimeService)this.dtserv).day&0xff) != tempDay ? 0 : 1));
            else holiday &= (byte)(((time.day&0xff) != tempDay ? 0 : 1));
        }
        StrRef month = (year != 0 ? Util.subStr(d, 3, 4) : Util.subStr(d, 0, 1));
        val = (byte)((Str_n.equals(month, KitConst.str22, Sys.context) ^ 1));
        if(val != 0){
            tempMonth = Util.getNum2(month);
            if((time != null ? 0 : 1) != 0)holiday &= (byte)(((((DateTimeService)this.dtserv).month&0xff) != tempMonth ? 0 : 1));
            else holiday &= (byte)(((time.month&0xff) != tempMonth ? 0 : 1));
        }
        StrRef yearStr = Util.subStr(d, 6, 7);
        val = (byte)((Str_n.equals(yearStr, KitConst.str22, Sys.context) ^ 1));
        if(val != 0){
            tempYear = Util.getNum2(yearStr);
            // Only the last two digits are compared; 2024 is compared as 24.
            if((time != null ? 0 : 1) != 0)holiday &= (byte)(((((DateTimeService)this.dtserv).year % 100 != tempYear ? 0 : 1)));
            else holiday &= (byte)(((time.year&0xffff) % 100 != tempYear ? 0 : 1));
        }
        return holiday;
    }


    /**
     * start and end come from dateToInt as yymmdd, with a wildcard year or month counted as 0. tt
     * is built from today with the same fields left out, so the three compare as plain numbers.
     * Example, day first: 20 Dec 23 to 05 Jan 24 gives 231220..240105, and 28 Dec 2023 gives tt
     * 231228, which is inside. With month and year both wildcard, days 10 to 15 give 10..15, and
     * only today's day is tested.
     */
    public byte dateRangeHoliday(StrRef d, byte year, DateTime time){
        byte day = (byte)1;
        Str_n.copyFromStr(this.startDate, Util.subStr(d, 0, 7), 10, Sys.context);
        Str_n.copyFromStr(this.endDate, Util.subStr(d, 9, 16), 10, Sys.context);
        int start = this.dateToInt(this.startDate, year);
        int end = this.dateToInt(this.endDate, year);
        int tt = 0;
        int ttemp = 0;
        if((time != null ? 0 : 1) != 0){
            tt = ((DateTimeService)this.dtserv).day&0xff;
        }else {
            tt = time.day&0xff;
        }
        // 42 is '*', the wildcard character
        if(year != 0){
            // Only the start half's month field is inspected; validation rejects ranges whose
            // halves differ in wildcards, so the end half has the same shape.
            byte val = (byte)((Str_n.get(d, 3, Sys.context) != 42 ? 0 : 1) != 0 && (Str_n.get(d, 4, Sys.context) != 42 ? 0 : 1) != 0 ? 1 : 0);
            if((val ^ 1) != 0){
                if((time != null ? 0 : 1) != 0){
                    ttemp = ((DateTimeService)this.dtserv).month&0xff;
                    tt += ttemp * 100;
                }else {
                    ttemp = time.month&0xff;
                    tt += ttemp * 100;
                }
            }
        }else {
            byte val = (byte)((Str_n.get(d, 0, Sys.context) != 42 ? 0 : 1) != 0 && (Str_n.get(d, 1, Sys.context) != 42 ? 0 : 1) != 0 ? 1 : 0);
            if((val ^ 1) != 0){
                if((time != null ? 0 : 1) != 0){
                    ttemp = ((DateTimeService)this.dtserv).month&0xff;
                    tt += ttemp * 100;
                }else {
                    ttemp = time.month&0xff;
                    tt += ttemp * 100;
                }
            }
        }
        // The same rule applies to the year field at characters 6-7.
        byte val = (byte)((Str_n.get(d, 6, Sys.context) != 42 ? 0 : 1) != 0 && (Str_n.get(d, 7, Sys.context) != 42 ? 0 : 1) != 0 ? 1 : 0);
        if((val ^ 1) != 0){
            if((time != null ? 0 : 1) != 0){
                tt += ((DateTimeService)this.dtserv).year % 100 * 10000;
            }else {
                tt += ((time.year&0xffff) % 100 * 10000);
            }
        }
        // The range is inclusive at both ends.
        day &= (byte)((tt < start ? 0 : 1) != 0 && (tt > end ? 0 : 1) != 0 ? 1 : 0);
        return day;
    }


    /**
     * Replaces Status with the OK text str23 and notifies listeners of the slot.
     */
    public void setStatusOk(){
        Util.clearbuff(this.Status);
        this.Status.clear();
        this.Status.copyFromStr(KitConst.str23);
        this.changed(KitConst.slotOSSHolidayCalendar_Status);
    }


    /**
     * Appends to Status without clearing it; validateAll and getDate clear it first, so it holds
     * one message. Codes: 0 day, 1 month, 2 year, 3 single-date format, 4 missing service (str20
     * only, no slot name), 5 range format or length, 6 end before start, 7 wildcard mismatch.
     * Codes 3 and 5 also add text chosen by DateFormat.
     */
    public void setStatusError(StrRef slotName, int status){
        {
            switch(status){
            case 0:
            Util.writebuff(this.Status, slotName);
            Util.writebuff(this.Status, KitConst.str24);
            Util.writebuff(this.Status, KitConst.str25);
            break;
            case 1:
            Util.writebuff(this.Status, slotName);
            Util.writebuff(this.Status, KitConst.str24);
            Util.writebuff(this.Status, KitConst.str26);
            break;
            case 2:
            Util.writebuff(this.Status, slotName);
            Util.writebuff(this.Status, KitConst.str24);
            Util.writebuff(this.Status, KitConst.str27);
            break;
            case 3:
            Util.writebuff(this.Status, slotName);
            Util.writebuff(this.Status, KitConst.str24);
            Util.writebuff(this.Status, KitConst.str28);
            byte val = (byte)((this.DateFormat != 0 ? 1 : 0));
            if(val != 0){
                Util.writebuff(this.Status, KitConst.str29);
            }else {
                Util.writebuff(this.Status, KitConst.str30);
            }
            Util.writebuff(this.Status, KitConst.str31);
            Util.writebuff(this.Status, KitConst.str32);
            break;
            case 4:
            Util.writebuff(this.Status, KitConst.str20);
            break;
            case 5:
            Util.writebuff(this.Status, slotName);
            Util.writebuff(this.Status, KitConst.str24);
            Util.writebuff(this.Status, KitConst.str33);
            val = (byte)((this.DateFormat != 0 ? 1 : 0));
            if(val != 0){
                Util.writebuff(this.Status, KitConst.str34);
            }else {
                Util.writebuff(this.Status, KitConst.str35);
            }
            Util.writebuff(this.Status, KitConst.str31);
            Util.writebuff(this.Status, KitConst.str36);
            break;
            case 6:
            Util.writebuff(this.Status, slotName);
            Util.writebuff(this.Status, KitConst.str24);
            Util.writebuff(this.Status, KitConst.str37);
            break;
            case 7:
            Util.writebuff(this.Status, slotName);
            Util.writebuff(this.Status, KitConst.str24);
            Util.writebuff(this.Status, KitConst.str38);
            Util.writebuff(this.Status, KitConst.str39);
            break;
            }

        }
        this.changed(KitConst.slotOSSHolidayCalendar_Status);
    }


    /**
     * Checks the field values of one 8-character date and skips wildcard fields. Checks run in the
     * order year, month, day; the first failure writes its code and returns 0.
     */
    public byte checkDate(Slot slot, StrRef d, byte fwd){
        StrRef year = Util.subStr(d, 6, 7);
        // -1 marks an unknown year, so February is limited to 28 days below.
        int tempYear = -1;
        byte val = (byte)((Str_n.equals(year, KitConst.str22, Sys.context) ^ 1));
        if(val != 0){
            tempYear = Util.getNum2(year);
            val = (byte)((tempYear >= 0 ? 0 : 1));
            // Only 0 to 99 is accepted.
            if((val != 0) || (tempYear <= 99 ? 0 : 1) != 0){
                this.setStatusError(slot.name, 2);
                return 0;
            }
        }
        StrRef month = (fwd != 0 ? Util.subStr(d, 3, 4) : Util.subStr(d, 0, 1));
        int tempMonth = 0;
        val = (byte)((Str_n.equals(month, KitConst.str22, Sys.context) ^ 1));
        if(val != 0){
            tempMonth = Util.getNum2(month);
            val = (byte)((tempMonth >= 1 ? 0 : 1));
            if((val != 0) || (tempMonth <= 12 ? 0 : 1) != 0){
                this.setStatusError(slot.name, 1);
                return 0;
            }
        }
        StrRef days = (fwd != 0 ? Util.subStr(d, 0, 1) : Util.subStr(d, 3, 4));
        val = (byte)((Str_n.equals(days, KitConst.str22, Sys.context) ^ 1));
        int tempDays = 0;
        if(val != 0){
            tempDays = Util.getNum2(days);
            // A wildcard month is left at 0 and allows up to 31 days.
            int maxDays = 0;
            val = (byte)((tempMonth < 1 ? 0 : 1));
            if(val != 0){
                val = (byte)((tempMonth > 12 ? 0 : 1));
                if(val != 0){
                    maxDays = maxday[tempMonth - 1];
                }else {
                    maxDays = 31;
                }
            }else {
                maxDays = 31;
            }
            // A known year divisible by 4 allows 29 February; year 24 allows 29, while year 23 or
            // a wildcard year allows only 28.
            val = (byte)((tempMonth == 2 ? 1 : 0));
            if(val != 0){
                val = (byte)((tempYear >= 0 ? 1 : 0) != 0 && (tempYear % 4 == 0 ? 1 : 0) != 0 ? 1 : 0);
                if(val != 0){
                    maxDays++;
                }
            }
            val = (byte)((tempDays >= 1 ? 0 : 1));
            if((val != 0) || (tempDays <= maxDays ? 0 : 1) != 0){
                this.setStatusError(slot.name, 0);
                return 0;
            }
        }
        return (byte)1;
    }


    /**
     * Checks both halves with checkDate, then requires end >= start as yymmdd numbers; equal
     * halves pass. Start 5 Jan 24 with end 20 Dec 23 gives 240105 > 231220, so error 6 is written.
     */
    public byte checkDateRange(Slot slot, StrRef d, byte fwd){
        Str_n.copyFromStr(this.startDate, Util.subStr(d, 0, 7), 10, Sys.context);
        Str_n.copyFromStr(this.endDate, Util.subStr(d, 9, 16), 10, Sys.context);
        byte val = (byte)((this.checkDate(slot, this.startDate, fwd) ^ 1));
        if(val != 0){
            return 0;
        }
        val = (byte)((this.checkDate(slot, this.endDate, fwd) ^ 1));
        if(val != 0){
            return 0;
        }
        int start = this.dateToInt(this.startDate, fwd);
        int end = this.dateToInt(this.endDate, fwd);
        val = (byte)((end >= start ? 0 : 1));
        if(val != 0){
            this.setStatusError(slot.name, 6);
            return 0;
        }
        return (byte)1;
    }


    /**
     * Returns 1 for a well-formed range and 0 when either half fails Util.checkDateFormat or has a
     * wildcard day. Returns 2 when one half has a wildcard month or year and the other does not. A
     * field counts as wildcard when both of its characters are 42. Month agreement is checked
     * first, then day wildcards, then year agreement; the first hit decides.
     */
    public byte checkDateRangeFormat(Slot slot, StrRef d, byte fwd){
        Str_n.copyFromStr(this.startDate, Util.subStr(d, 0, 7), 10, Sys.context);
        Str_n.copyFromStr(this.endDate, Util.subStr(d, 9, 16), 10, Sys.context);
        byte val = (byte)((Util.checkDateFormat(this.startDate, fwd) ^ 1));
        if(val != 0){
            return 0;
        }
        val = (byte)((Util.checkDateFormat(this.endDate, fwd) ^ 1));
        if(val != 0){
            return 0;
        }
        // returns 2 when only one end of the range has a wildcard field
        byte val2;
        if(fwd != 0){
            byte val1 = (byte)((Str_n.get(d, 3, Sys.context) != 42 ? 0 : 1) != 0 && (Str_n.get(d, 4, Sys.context) != 42 ? 0 : 1) != 0 ? 1 : 0);
            byte val3 = (byte)((Str_n.get(d, 12, Sys.context) != 42 ? 0 : 1) != 0 && (Str_n.get(d, 13, Sys.context) != 42 ? 0 : 1) != 0 ? 1 : 0);
            if((val1 ^ val3) != 0){
                return 2;
            }
            byte wc1 = (byte)((Str_n.get(d, 0, Sys.context) != 42 ? 0 : 1) != 0 && (Str_n.get(d, 1, Sys.context) != 42 ? 0 : 1) != 0 ? 1 : 0);
            byte wc3 = (byte)((Str_n.get(d, 9, Sys.context) != 42 ? 0 : 1) != 0 && (Str_n.get(d, 10, Sys.context) != 42 ? 0 : 1) != 0 ? 1 : 0);
            if(wc1 != 0 || wc3 != 0){
                return 0;
            }
        }else {
            byte val1 = (byte)((Str_n.get(d, 0, Sys.context) != 42 ? 0 : 1) != 0 && (Str_n.get(d, 1, Sys.context) != 42 ? 0 : 1) != 0 ? 1 : 0);
            byte val3 = (byte)((Str_n.get(d, 9, Sys.context) != 42 ? 0 : 1) != 0 && (Str_n.get(d, 10, Sys.context) != 42 ? 0 : 1) != 0 ? 1 : 0);
            if((val1 ^ val3) != 0){
                return 2;
            }
            byte wc1 = (byte)((Str_n.get(d, 3, Sys.context) != 42 ? 0 : 1) != 0 && (Str_n.get(d, 4, Sys.context) != 42 ? 0 : 1) != 0 ? 1 : 0);
            byte wc3 = (byte)((Str_n.get(d, 12, Sys.context) != 42 ? 0 : 1) != 0 && (Str_n.get(d, 13, Sys.context) != 42 ? 0 : 1) != 0 ? 1 : 0);
            if(wc1 != 0 || wc3 != 0){
                return 0;
            }
        }
        val2 = (byte)((Str_n.get(d, 6, Sys.context) != 42 ? 0 : 1) != 0 && (Str_n.get(d, 7, Sys.context) != 42 ? 0 : 1) != 0 ? 1 : 0);
        byte val4 = (byte)((Str_n.get(d, 15, Sys.context) != 42 ? 0 : 1) != 0 && (Str_n.get(d, 16, Sys.context) != 42 ? 0 : 1) != 0 ? 1 : 0);
        if((val2 ^ val4) != 0){
            return 2;
        }
        return (byte)1;
    }


    /**
     * Packs an 8-character date into yymmdd, with a wildcard year or month contributing 0; the day
     * is always parsed. year is the order flag: with 0 (month first), month 12, day 25 and year 23
     * give 231225. The year wildcard is tested by characters while the month wildcard is tested
     * against str22.
     */
    public int dateToInt(StrRef d, byte year){
        int tempDate = 0;
        int tempMonth = 0;
        int tempYear = 0;
        StrRef temp = d;
        byte val;
        val = (byte)((Str_n.get(temp, 6, Sys.context) != 42 ? 0 : 1) != 0 && (Str_n.get(temp, 7, Sys.context) != 42 ? 0 : 1) != 0 ? 1 : 0);
        if(!(val != 0)){
            temp = d;
            tempYear = Util.getNum2(Util.subStr(temp, 6, 7));
        }
        temp = d;
        temp = (year != 0 ? Util.subStr(temp, 3, 4) : Util.subStr(temp, 0, 1));
        val = (byte)((Str_n.equals(temp, KitConst.str22, Sys.context) ^ 1));
        if(val != 0){
            tempMonth = Util.getNum2(temp);
        }
        temp = d;
        tempDate = tempYear * 10000 + tempMonth * 100 + Util.getNum2((year != 0 ? Util.subStr(temp, 0, 1) : Util.subStr(temp, 3, 4)));
        return tempDate;
    }


    /**
     * Null, empty or str2 content is valid. Up to 8 characters is treated as a single date: a
     * format failure gives error 3, then the field values are checked. 9 to 17 characters is a
     * range: a wildcard mismatch gives 7, any other format failure gives 5, then values and order
     * are checked. Longer content gives 5.
     */
    public byte validateOne(Slot slot){
        StrRef d1 = Buf_n.toStr(Component_n.getBuf(this, slot, Sys.context), Sys.context);
        byte val = Str_n.equals(d1, KitConst.str2, Sys.context);
        if(!((val != 0) || (d1 == null ? 1 : 0) != 0 || (Str_n.length(d1, Sys.context) == 0 ? 1 : 0) != 0)){
            val = (byte)((Str_n.length(d1, Sys.context) > 8 ? 0 : 1));
            if(val != 0){
                val = (byte)((Util.checkDateFormat(d1, this.DateFormat) ^ 1));
                if(val != 0){
                    this.setStatusError(slot.name, 3);
                    return 0;
                }
                val = (byte)((this.checkDate(slot, d1, this.DateFormat) ^ 1));
                if(val != 0){
                    return 0;
                }
            }else {
                val = (byte)((Str_n.length(d1, Sys.context) > 17 ? 0 : 1));
                if(val != 0){
                    byte check = this.checkDateRangeFormat(slot, d1, this.DateFormat);
                    val = (byte)((check == 2 ? 1 : 0));
                    if(val != 0){
                        this.setStatusError(slot.name, 7);
                        return 0;
                    }
                    val = (byte)((check ^ 1));
                    if(val != 0){
                        this.setStatusError(slot.name, 5);
                        return 0;
                    }
                    val = (byte)((this.checkDateRange(slot, d1, this.DateFormat) ^ 1));
                    if(val != 0){
                        return 0;
                    }
                }else {
                    this.setStatusError(slot.name, 5);
                    return 0;
                }
            }
        }
        return (byte)1;
    }


    /**
     * Clears Status, then checks slots 1 to 16 in order and stops at the first invalid one,
     * leaving its message in Status. Returns 1 only when all slots pass.
     */
    public byte validateAll(){
        byte val2;
        StrRef name = KitConst.str21;
        Util.clearbuff(this.Status);
        this.Status.clear();
        for(int i = 1; (val2 = (byte)((i > 16 ? 0 : 1))) != 0; i++){
            val2 = (byte)((i >= 10 ? 0 : 1));
            if(val2 != 0){
                Str_n.set(name, 0, i + 48, Sys.context);
                Str_n.set(name, 1, 0, Sys.context);
            }else {
                Str_n.set(name, 0, 49, Sys.context);
                Str_n.set(name, 1, i % 10 + 48, Sys.context);
            }
            this.setSlotBuf(name);
            val2 = (byte)((this.validateOne(Util.getSlot(Buf_n.toStr(this.slotBuf, Sys.context), this.type)) ^ 1));
            if(val2 != 0){
                return 0;
            }
        }
        // Status stays empty when every slot passed, so it is then set to the OK text.
        val2 = (byte)(((this.Status.size&0xffff) != 0 ? 0 : 1));
        if(val2 != 0){
            this.setStatusOk();
        }
        return (byte)1;
    }


    /**
     * Looks up the service again on each call. When none is found, it writes the missing-service
     * status, forces out to 0 and returns 0.
     */
    public byte getDate(){
        byte val;
        this.dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        val = (byte)((this.dtserv != null ? 0 : 1));
        if(val != 0){
            Util.clearbuff(this.Status);
            this.Status.clear();
            this.setStatusError(KitConst.str2, 4);
            this.setBool(KitConst.slotOSSHolidayCalendar_out, (byte)0);
            return 0;
        }
        return 1;
    }


    /**
     * The slot name is the prefix str16 followed by the suffix; suffix 12 gives str16 followed by
     * "12".
     */
    public void setSlotBuf(StrRef name){
        Util.clearbuff(this.slotBuf);
        this.slotBuf.clear();
        Util.writebuff(this.slotBuf, KitConst.str16);
        Util.writebuff(this.slotBuf, name);
    }


    /**
     * All 0 gives str40 (a run that never ends) and all -1 gives str2. Otherwise the text is day,
     * separator str42, month name, separator, four-digit year; {24, 3, 7} gives str41 and "7",
     * then month[2], then 2024. date[1] must be 1 to 12 to index the name table.
     */
    public void setScheduleDateStr(Buf buf, int[] date){
        Util.clearbuff(buf);
        buf.clear();
        byte val;
        val = (byte)((date[0] != 0 ? 0 : 1) != 0 && (date[1] != 0 ? 0 : 1) != 0 && (date[2] != 0 ? 0 : 1) != 0 ? 1 : 0);
        if(val != 0){
            buf.copyFromStr(KitConst.str40);
        }else {
            val = (byte)((date[0] != -1 ? 0 : 1) != 0 && (date[1] != -1 ? 0 : 1) != 0 && (date[2] != -1 ? 0 : 1) != 0 ? 1 : 0);
            if(val != 0){
                buf.copyFromStr(KitConst.str2);
            }else {
                // Days below 10 get the str41 prefix.
                val = (byte)((date[2] >= 10 ? 0 : 1));
                if(val != 0)Util.writebuff(buf, KitConst.str41);
                Util.writebuff(buf, Sys_n.intStr(date[2], Sys.context));
                Util.writebuff(buf, KitConst.str42);
                Util.writebuff(buf, month[date[1] - 1]);
                Util.writebuff(buf, KitConst.str42);
                // Two-digit years are read as 2000 onward.
                Util.writebuff(buf, Sys_n.intStr(date[0] + 2000, Sys.context));
            }
        }
    }


    /**
     * Copies d into lastEnd. A 0 year or month is filled from today, and a 0 day becomes the last
     * day of that month: {24, 2, 0} gives {24, 2, 29} and {23, 2, 0} gives {23, 2, 28}. A month
     * outside 1 to 12 gives 31 days.
     */
    public void setLastEnd(int[] d){
        int maxDays = 0;
        byte val;
        int year = d[0];
        int month = d[1];
        int day = d[2];
        val = (byte)((year != 0 ? 0 : 1));
        if(val != 0){
            year = ((DateTimeService)this.dtserv).year % 100;
        }
        val = (byte)((month != 0 ? 0 : 1));
        if(val != 0){
            month = ((DateTimeService)this.dtserv).month&0xff;
        }
        val = (byte)((day != 0 ? 0 : 1));
        if(val != 0){
            val = (byte)((month > 0 ? 0 : 1));
            if(!(val != 0)){
                val = (byte)((month <= 12 ? 0 : 1));
                if(!(val != 0)){
                    maxDays = maxday[month - 1];
                    val = (byte)((month == 2 ? 1 : 0));
                    if(val != 0){
                        val = (byte)((year >= 0 ? 1 : 0) != 0 && (year % 4 == 0 ? 1 : 0) != 0 ? 1 : 0);
                        if(val != 0){
                            maxDays++;
                        }
                    }
                }else {
                    maxDays = 31;
                }
            }else {
                maxDays = 31;
            }
            day = maxDays;
        }
        this.lastEnd[0] = year;
        this.lastEnd[1] = month;
        this.lastEnd[2] = day;
    }


    /**
     * Finds the earliest entry start strictly after lastEnd. nextStart begins equal to lastEnd as
     * a "nothing found yet" marker. It ends as {-1,-1,-1} when no entry qualifies or lastEnd is
     * the all-zero end that never ends.
     */
    public void getNextSchedule(int[] lastEnd){
        this.nextStart[0] = lastEnd[0];
        this.nextStart[1] = lastEnd[1];
        this.nextStart[2] = lastEnd[2];
        byte val2;
        // lastEnd[1] is 0 only for the all-zero never-ending end, so the loop is skipped and the
        // final check turns nextStart into -1s.
        for(int i = 1; (val2 = (byte)((i > 16 || lastEnd[1] == 0 ? 0 : 1))) != 0; i++){
            StrRef name = KitConst.str21;
            val2 = (byte)((i >= 10 ? 0 : 1));
            if(val2 != 0){
                Str_n.set(name, 0, i + 48, Sys.context);
                Str_n.set(name, 1, 0, Sys.context);
            }else {
                Str_n.set(name, 0, 49, Sys.context);
                Str_n.set(name, 1, i % 10 + 48, Sys.context);
            }
            this.setSlotBuf(name);
            StrRef val = Buf_n.toStr(Component_n.getBuf(this, Util.getSlot(Buf_n.toStr(this.slotBuf, Sys.context), this.type), Sys.context), Sys.context);
            val2 = Str_n.equals(val, KitConst.str2, Sys.context);
            if(!((val2 != 0) || (val == null ? 1 : 0) != 0 || (Str_n.length(val, Sys.context) == 0 ? 1 : 0) != 0)){
                val2 = (byte)((Str_n.length(val, Sys.context) != 8 ? 0 : 1));
                if(val2 != 0){
                    // A single date has no end, so tempEnd is -1 and never counts as a later end
                    // year below.
                    this.setVal(val, this.temp);
                    this.tempEnd[0] = -1;
                    this.tempEnd[1] = -1;
                    this.tempEnd[2] = -1;
                }else {
                    val2 = (byte)((Str_n.length(val, Sys.context) != 17 ? 0 : 1));
                    if(val2 != 0){
                        this.setVal(Util.subStr(val, 0, 7), this.temp);
                        this.setVal(Util.subStr(val, 9, 16), this.tempEnd);
                    }
                }
                // nextStart still equals the reference date
                byte unchanged = (byte)((this.nextStart[0] != lastEnd[0] ? 0 : 1) != 0 && (this.nextStart[1] != lastEnd[1] ? 0 : 1) != 0 && (this.nextStart[2] != lastEnd[2] ? 0 : 1) != 0 ? 1 : 0);
                int tempInt = 0;
                int tempStart = 0;
                val2 = (byte)((this.temp[0] == 0 ? 0 : 1));
                if(val2 != 0){
                    tempInt += this.temp[0] * 10000;
                    tempStart += this.nextStart[0] * 10000;
                }
                val2 = (byte)((this.temp[1] == 0 ? 0 : 1));
                if(val2 != 0){
                    tempInt += this.temp[1] * 100;
                    tempStart += this.nextStart[1] * 100;
                }
                val2 = (byte)((this.temp[2] == 0 ? 0 : 1));
                if(val2 != 0){
                    tempInt += this.temp[2];
                    tempStart += this.nextStart[2];
                }
                // A wildcard day means the entry can start on the 1st.
                val2 = (byte)((this.temp[2] != 0 ? 0 : 1));
                if(val2 != 0){
                    this.temp[2] = 1;
                }
                // The candidate day is before lastEnd's day, so wildcard fields move to the
                // following month. lastEnd {24,3,15} with day 10 and wildcard month and year gives
                // {24,4,10}; lastEnd {24,12,20} gives {25,1,10}.
                val2 = (byte)((this.temp[2] >= lastEnd[2] ? 0 : 1));
                if(val2 != 0){
                    if(this.temp[0] == 0 && this.temp[1] == 0){
                        this.temp[0] = lastEnd[0];
                        this.temp[1] = lastEnd[1] + 1;
                        if(this.temp[1] > 12){
                            this.temp[0]++;
                            this.temp[1] -= 12;
                        }
                    }else if(this.temp[0] == 0){
                        if(this.temp[1] - lastEnd[1] == 1){
                            this.temp[0] = lastEnd[0];
                        }
                    }else if(this.temp[1] == 0){
                        if(this.temp[0] > lastEnd[0]){
                            this.temp[1] = 1;
                        }else if(this.tempEnd[0] > lastEnd[0]){
                            this.temp[1] = lastEnd[1] + 1;
                            if(this.temp[1] > 12){
                                this.temp[1] -= 12;
                                this.temp[0] = lastEnd[0] + 1;
                            }
                        }else if(this.temp[0] == lastEnd[0] && lastEnd[1] < 12){
                            this.temp[1] = lastEnd[1] + 1;
                        }
                    }
                }
                // Remaining wildcard fields take lastEnd's values.
                if(this.temp[0] == 0)this.temp[0] = lastEnd[0];
                if(this.temp[1] == 0)this.temp[1] = lastEnd[1];
                // The first candidate after lastEnd is taken as is; later ones replace it only
                // when they are earlier.
                if(unchanged != 0){
                    if(this.isAfter(this.temp, lastEnd) != 0){
                        this.nextStart[0] = this.temp[0];
                        this.nextStart[1] = this.temp[1];
                        this.nextStart[2] = this.temp[2];
                    }
                }else if(this.isAfter(this.temp, lastEnd) != 0 && this.isBefore(this.temp, this.nextStart) != 0){
                    this.nextStart[0] = this.temp[0];
                    this.nextStart[1] = this.temp[1];
                    this.nextStart[2] = this.temp[2];
                }
            }
        }
        val2 = (byte)((this.nextStart[0] != lastEnd[0] ? 0 : 1) != 0 && (this.nextStart[1] != lastEnd[1] ? 0 : 1) != 0 && (this.nextStart[2] != lastEnd[2] ? 0 : 1) != 0 ? 1 : 0);
        if(val2 != 0){
            this.nextStart[0] = -1;
            this.nextStart[1] = -1;
            this.nextStart[2] = -1;
        }
    }


    /**
     * Repeats the passes because entries can chain in any slot order. Suppose lastEnd is 10 March,
     * slot 1 covers 13-15 March and slot 2 covers 10-12 March. The first pass skips slot 1 and
     * reaches 12 March through slot 2; the second pass reaches 15 March through slot 1; the third
     * changes nothing.
     */
    public void getCurrentScheduleEnd(int[] lastEnd){
        // extend the end date until no entry continues it any further
        byte changed = this.getScheEnd(Buf_n.toStr(this.tempDate, Sys.context), lastEnd);
        while(changed != 0){
            changed = this.getScheEnd(Buf_n.toStr(this.tempDate, Sys.context), lastEnd);
        }
    }


    /**
     * One pass over slots 1 to 16 that moves lastEnd later when an entry starts on, before, or the
     * day after it. Wildcard fields are resolved relative to lastEnd first. Returns 1 only when
     * the next-day or range test moved lastEnd; the month-end and all-zero assignments change
     * lastEnd without setting the flag.
     */
    public byte getScheEnd(StrRef month, int[] lastEnd){
        byte val2;
        byte changed = (byte)0;
        for(int i = 1; (val2 = (byte)((i > 16 ? 0 : 1))) != 0; i++){
            // An all-zero lastEnd never ends, so no later slot can extend it.
            if(lastEnd[0] == 0 && lastEnd[1] == 0 && lastEnd[2] == 0)return changed;
            StrRef val = KitConst.str21;
            val2 = (byte)((i >= 10 ? 0 : 1));
            if(val2 != 0){
                Str_n.set(val, 0, i + 48, Sys.context);
                Str_n.set(val, 1, 0, Sys.context);
            }else {
                Str_n.set(val, 0, 49, Sys.context);
                Str_n.set(val, 1, i % 10 + 48, Sys.context);
            }
            this.setSlotBuf(val);
            StrRef val1 = Buf_n.toStr(Component_n.getBuf(this, Util.getSlot(Buf_n.toStr(this.slotBuf, Sys.context), this.type), Sys.context), Sys.context);
            val2 = Str_n.equals(val1, KitConst.str2, Sys.context);
            if(!((val2 != 0) || (val1 == null ? 1 : 0) != 0 || (Str_n.length(val1, Sys.context) == 0 ? 1 : 0) != 0)){
                val2 = (byte)((Str_n.length(val1, Sys.context) != 8 ? 0 : 1));
                if(val2 != 0){
                    this.setVal(val1, this.temp);
                    // A wildcard day means the entry covers whole months.
                    if(this.temp[2] == 0){
                        // Every day of every month, so the run never ends.
                        if(this.temp[0] == 0 && this.temp[1] == 0){
                            lastEnd[0] = 0;
                            lastEnd[1] = 0;
                            lastEnd[2] = 0;
                        }else if(this.temp[0] == 0){
                            // The same month every year: the run lasts to that month's end;
                            // lastEnd {24,3,15} with month 3 gives {24,3,31}.
                            if(this.temp[1] == lastEnd[1]){
                                lastEnd[2] = this.getMaxDayofMonth(lastEnd);
                            }else if(this.temp[1] - lastEnd[1] == 1 && lastEnd[2] == this.getMaxDayofMonth(lastEnd)){
                                lastEnd[1]++;
                                lastEnd[2] = this.getMaxDayofMonth(lastEnd);
                            }else {
                                // No link: temp takes lastEnd's year and day, so it cannot be the
                                // next day and lastEnd stays as it is.
                                this.temp[0] = lastEnd[0];
                                this.temp[2] = lastEnd[2];
                            }
                        }else if(this.temp[1] == 0){
                            // Fixed year, wildcard month: that whole year is covered.
                            if(this.temp[0] == lastEnd[0]){
                                lastEnd[1] = 12;
                                lastEnd[2] = 31;
                            }else if(this.temp[0] - lastEnd[0] == 1 && lastEnd[1] == 12 && lastEnd[2] == 31){
                                lastEnd[0]++;
                                lastEnd[1] = 12;
                                lastEnd[2] = 31;
                            }else {
                                this.temp[0] = lastEnd[0];
                                this.temp[2] = lastEnd[2];
                            }
                        }else if(this.temp[1] == lastEnd[1] && this.temp[0] == lastEnd[0]){
                            lastEnd[2] = this.getMaxDayofMonth(lastEnd);
                        }else if(lastEnd[2] == this.getMaxDayofMonth(lastEnd)){
                            this.temp[2] = 1;
                        }else {
                            this.temp[2] = lastEnd[2] + 1;
                        }
                    }else if(lastEnd[2] == this.getMaxDayofMonth(lastEnd) && this.temp[2] == 1){
                        if(this.temp[0] == 0 && this.temp[1] == 0){
                            this.temp[0] = lastEnd[0];
                            this.temp[1] = lastEnd[1] + 1;
                            if(this.temp[1] > 12){
                                this.temp[1] -= 12;
                                this.temp[0] = lastEnd[0] + 1;
                            }
                        }else if(this.temp[0] == 0){
                            if(this.temp[1] == 1 && lastEnd[1] == 12){
                                this.temp[0] = lastEnd[0] + 1;
                            }
                        }else if(this.temp[1] == 0 && this.temp[0] == lastEnd[0] && lastEnd[1] < 12){
                            this.temp[1] = lastEnd[1] + 1;
                        }
                    }
                    if(this.temp[0] == 0)this.temp[0] = lastEnd[0];
                    if(this.temp[1] == 0)this.temp[1] = lastEnd[1];
                    if(this.temp[2] == 0)this.temp[2] = lastEnd[2];
                    // Accepted only when temp is exactly one day after lastEnd.
                    val2 = this.isNextDay(this.temp, lastEnd);
                    if(val2 != 0){
                        lastEnd[0] = this.temp[0];
                        lastEnd[1] = this.temp[1];
                        lastEnd[2] = this.temp[2];
                        val2 = (byte)((changed ^ 1));
                        if(val2 != 0){
                            changed = (byte)(1);
                        }
                    }
                }else {
                    val2 = (byte)((Str_n.length(val1, Sys.context) != 17 ? 0 : 1));
                    if(val2 != 0){
                        this.setVal(Util.subStr(val1, 0, 7), this.temp);
                        this.setVal(Util.subStr(val1, 9, 16), this.tempEnd);
                        // Wildcard start year; after validation the end half has the same
                        // wildcards.
                        if(this.temp[0] == 0){
                            if(this.temp[1] == 0){
                                // Days 1 to 31 of every month, so the run never ends.
                                if(this.temp[2] == 1 && this.tempEnd[2] == 31){
                                    lastEnd[0] = 0;
                                    lastEnd[1] = 0;
                                    lastEnd[2] = 0;
                                }else if(lastEnd[2] == this.getMaxDayofMonth(lastEnd) && this.temp[2] == 1){
                                    this.temp[1] = lastEnd[1] + 1;
                                    this.tempEnd[1] = lastEnd[1] + 1;
                                    if(this.temp[1] > 12){
                                        this.temp[0] = lastEnd[0] + 1;
                                        this.tempEnd[0] = lastEnd[0] + 1;
                                        this.temp[1] -= 12;
                                        this.tempEnd[1] -= 12;
                                    }
                                }else {
                                    this.temp[0] = lastEnd[0];
                                    this.temp[1] = lastEnd[1];
                                    this.tempEnd[0] = lastEnd[0];
                                    this.tempEnd[1] = lastEnd[1];
                                }
                            }else {
                                this.temp[0] = lastEnd[0];
                                this.tempEnd[0] = lastEnd[0];
                            }
                        }else if(this.temp[1] == 0){
                            // Days 1 to 31 starting in lastEnd's year cover every month through
                            // the end year, so lastEnd jumps to 31 December of that year.
                            if(this.temp[2] == 1 && this.tempEnd[2] == 31 && this.temp[0] == lastEnd[0]){
                                lastEnd[0] = this.tempEnd[0];
                                lastEnd[1] = 12;
                                lastEnd[2] = 31;
                            }else if(lastEnd[2] == this.getMaxDayofMonth(lastEnd) && this.temp[2] == 1){
                                if(lastEnd[1] == 12){
                                    if(this.temp[0] - lastEnd[0] == 1 || this.temp[0] <= lastEnd[0]){
                                        this.temp[1] = 1;
                                        this.tempEnd[1] = 1;
                                    }
                                    if(this.tempEnd[0] > lastEnd[0]){
                                        this.tempEnd[0] = lastEnd[0];
                                    }
                                }else if(lastEnd[1] + 1 < 12){
                                    this.temp[1] = lastEnd[1] + 1;
                                    this.tempEnd[1] = lastEnd[1] + 1;
                                    if(this.tempEnd[0] >= lastEnd[0]){
                                        this.tempEnd[0] = lastEnd[0];
                                    }
                                }
                            }else {
                                // Otherwise both halves sit in lastEnd's month, with the end year
                                // capped at lastEnd's.
                                this.temp[1] = lastEnd[1];
                                this.tempEnd[1] = lastEnd[1];
                                if(this.tempEnd[0] >= lastEnd[0]){
                                    this.tempEnd[0] = lastEnd[0];
                                }
                            }
                        }
                        if(this.temp[0] == 0)this.temp[0] = lastEnd[0];
                        if(this.tempEnd[0] == 0)this.tempEnd[0] = lastEnd[0];
                        if(this.temp[1] == 0)this.temp[1] = lastEnd[1];
                        if(this.tempEnd[1] == 0)this.tempEnd[1] = lastEnd[1];
                        // an all-zero end date means the schedule never ends
                        val2 = (byte)(lastEnd[0] == 0 && lastEnd[1] == 0 && lastEnd[2] == 0 ? 1 : 0);
                        // A range extends lastEnd when it starts on, before, or the day after
                        // lastEnd and ends later. lastEnd {24,3,15} with a range of 10 to 20 March
                        // 2024 gives {24,3,20}.
                        if(val2 == 0 && (this.isBefore(this.temp, lastEnd) != 0 || this.isNextDay(this.temp, lastEnd) != 0 || this.isEqual(this.temp, lastEnd) != 0) && this.isAfter(this.tempEnd, lastEnd) != 0){
                            lastEnd[0] = this.tempEnd[0];
                            lastEnd[1] = this.tempEnd[1];
                            lastEnd[2] = this.tempEnd[2];
                            val2 = (byte)((changed ^ 1));
                            if(val2 != 0){
                                changed = (byte)(1);
                            }
                        }
                    }
                }
            }
        }
        return changed;
    }


    /**
     * Returns 1 only when the text equals the wildcard text str22.
     */
    public byte isWildCard(StrRef day){
        return Str_n.equals(day, KitConst.str22, Sys.context);
    }


    /**
     * Returns the two-digit value, or 0 for a wildcard; "07" gives 0*10 + 7 = 7.
     */
    public int getDateVal(StrRef day){
        int tempDay = 0;
        byte val = this.isWildCard(day);
        if(!(val != 0)){
            tempDay = Sys.fromDigit(Str_n.get(day, 0, Sys.context)) * 10 + Sys.fromDigit(Str_n.get(day, 1, Sys.context));
        }
        return tempDay;
    }


    /**
     * Compares two {yy, mm, dd} arrays as dates from 2000 onward by converting both to
     * nanoseconds; overwrites dt and refdt, which the other three comparisons also use.
     */
    public byte isAfter(int[] date1, int[] date2){
        this.dt.reset();
        this.dt.year = (short)(2000 + date1[0]);
        this.dt.month = (byte)date1[1];
        this.dt.day = (byte)date1[2];
        this.refdt.reset();
        this.refdt.year = (short)(2000 + date2[0]);
        this.refdt.month = (byte)date2[1];
        this.refdt.day = (byte)date2[2];
        return (byte)(this.dt.toNanos() > this.refdt.toNanos() ? 1 : 0);
    }


    /**
     * Strictly earlier, using the same conversion as isAfter.
     */
    public byte isBefore(int[] date1, int[] date2){
        this.dt.reset();
        this.dt.year = (short)(2000 + date1[0]);
        this.dt.month = (byte)date1[1];
        this.dt.day = (byte)date1[2];
        this.refdt.reset();
        this.refdt.year = (short)(2000 + date2[0]);
        this.refdt.month = (byte)date2[1];
        this.refdt.day = (byte)date2[2];
        return (byte)(this.dt.toNanos() < this.refdt.toNanos() ? 1 : 0);
    }


    /**
     * Returns 1 when both arrays give the same nanosecond value.
     */
    public byte isEqual(int[] date1, int[] date2){
        this.dt.reset();
        this.dt.year = (short)(2000 + date1[0]);
        this.dt.month = (byte)date1[1];
        this.dt.day = (byte)date1[2];
        this.refdt.reset();
        this.refdt.year = (short)(2000 + date2[0]);
        this.refdt.month = (byte)date2[1];
        this.refdt.day = (byte)date2[2];
        return (byte)((this.dt.toNanos() == this.refdt.toNanos() ? 1 : 0));
    }


    /**
     * Returns 1 only when date1 is exactly 86400000000000 ns (24 hours) after date2; {24,2,29}
     * against {24,2,28} gives 1.
     */
    public byte isNextDay(int[] date1, int[] date2){
        this.dt.reset();
        this.dt.year = (short)(2000 + date1[0]);
        this.dt.month = (byte)date1[1];
        this.dt.day = (byte)date1[2];
        this.refdt.reset();
        this.refdt.year = (short)(2000 + date2[0]);
        this.refdt.month = (byte)date2[1];
        this.refdt.day = (byte)date2[2];
        return (byte)((this.dt.toNanos() - this.refdt.toNanos() == 86400000000000L ? 1 : 0));
    }


    /**
     * Returns 1 only for February of a positive two-digit year divisible by 4: {24,2,x} gives 1,
     * while {23,2,x} and {24,3,x} give 0.
     */
    public int leapYearAdjust(int[] lastEnd){
        byte val = (byte)((lastEnd[0] > 0 ? 1 : 0));
        if(val != 0){
            val = (byte)((lastEnd[0] % 4 != 0 ? 0 : 1) != 0 && (lastEnd[1] != 2 ? 0 : 1) != 0 ? 1 : 0);
            if(val != 0){
                return 1;
            }
        }
        return 0;
    }


    /**
     * Parses an 8-character date into a = {yy, mm, dd}, using this.DateFormat for the day/month
     * order and 0 for wildcard fields. With DateFormat 1, day 07, month 03 and year 24 give {24,
     * 3, 7}.
     */
    public void setVal(StrRef d, int[] a){
        Util.clearbuff(this.setValbuf);
        this.setValbuf.clear();
        this.setValbuf.copyFromStr(d);
        int val1 = 3;
        int val2 = 0;
        byte val = (byte)((this.DateFormat ^ 1));
        if(val != 0){
            val1 = 0;
            val2 = 3;
        }
        a[0] = this.getDateVal(Util.subStr(Buf_n.toStr(this.setValbuf, Sys.context), 6, 7));
        a[1] = this.getDateVal(Util.subStr(Buf_n.toStr(this.setValbuf, Sys.context), val1, val1 + 1));
        a[2] = this.getDateVal(Util.subStr(Buf_n.toStr(this.setValbuf, Sys.context), val2, val2 + 1));
    }


    /**
     * Returns the last day of lastEnd's month, including the leap adjustment; lastEnd[1] must be 1
     * to 12.
     */
    public int getMaxDayofMonth(int[] lastEnd){
        int tempMonth = lastEnd[1] - 1;
        int tempMax = maxday[tempMonth];
        tempMax += this.leapYearAdjust(lastEnd);
        return tempMax;
    }


    /**
     * Sets buffer capacities and defaults. Status holds 200 characters, OutSource and slotBuf 50,
     * the schedule texts 24, and each date slot 18, enough for the 17-character range. DateFormat
     * defaults to day first, and firststart to 1 so changed waits for the start delay.
     */
    public void _iInit(){
        super._iInit();
        this.type = KitConst.typeOSSHolidayCalendar;
        this.Status._iInit(200);
        this.Status.copyFromStr(KitConst.str23);
        this.OutSource._iInit(50);
        this.OutSource.copyFromStr(KitConst.str2);
        this.out = (byte)0;
        this.currentScheduleEnd._iInit(24);
        this.currentScheduleEnd.copyFromStr(KitConst.str2);
        this.nextScheduleStart._iInit(24);
        this.nextScheduleStart.copyFromStr(KitConst.str2);
        this.DateFormat = (byte)1;
        this.Date1._iInit(18);
        this.Date2._iInit(18);
        this.Date3._iInit(18);
        this.Date4._iInit(18);
        this.Date5._iInit(18);
        this.Date6._iInit(18);
        this.Date7._iInit(18);
        this.Date8._iInit(18);
        this.Date9._iInit(18);
        this.Date10._iInit(18);
        this.Date11._iInit(18);
        this.Date12._iInit(18);
        this.Date13._iInit(18);
        this.Date14._iInit(18);
        this.Date15._iInit(18);
        this.Date16._iInit(18);
        this.nullOn = 0;
        this.undefinedNull = (byte)0;
        this.delayOnStart = 0;
        this.firststart = (byte)1;
        this.setValbuf._iInit(10);
        this.slotBuf._iInit(50);
        this.error = (byte)0;
        this.date = 0;
        Str_n._iInit(this.startDate, 10, Sys.context);
        Str_n._iInit(this.endDate, 10, Sys.context);
        this.dt._iInit();
        this.refdt._iInit();
        this.tempDate._iInit(18);
    }


}
