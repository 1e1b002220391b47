package teltaria.vm.easyioSchedule;

import teltaria.vm.StrRef;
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

/**
 * Sets "out" when today's date matches one of the entries Date1 up to Date16.
 * An entry is either a single date of 8 characters or a date range of 17 characters
 * (start date, one separator character, end date). A pair of '*' acts as a wildcard.
 * DateFormat != 0 means day first (d/M/yy), otherwise month first (M/d/yy).
 */
public class HolidayCalendar extends Component
{
    public Buf Status = new Buf();
    public Buf OutSource = new Buf();
    public byte out;
    public byte DateFormat;
    public Buf Date1 = new Buf();
    public Buf Date2 = new Buf();
    public Buf Date3 = new Buf();
    public Buf Date4 = new Buf();
    public Buf Date5 = new Buf();
    public Buf Date6 = new Buf();
    public Buf Date7 = new Buf();
    public Buf Date8 = new Buf();
    public Buf Date9 = new Buf();
    public Buf Date10 = new Buf();
    public Buf Date11 = new Buf();
    public Buf Date12 = new Buf();
    public Buf Date13 = new Buf();
    public Buf Date14 = new Buf();
    public Buf Date15 = new Buf();
    public Buf Date16 = new Buf();
    public int  delayOnStart; // time in seconds before which slot changes are not checked
    public byte firststart;

    public DateTimeServiceStd dtserv;
    public Buf slotBuf = new Buf();
    
    public byte error;
    public static int OUTOFRANGE_DAY;
    public static int OUTOFRANGE_MONTH;
    public static int OUTOFRANGE_YEAR;
    public static int INVALID_INPUT;
    public static int DTSERV_MISSING;
    public static int INVALID_INPUT_RANGE;
    public static int INVALID_DATE_RANGE;
    public static int INVALID_DATE_RANGE_WILDCARD;
    public int date;
    public StrRef  startDate = StrRef.make(10);
    public StrRef  endDate = StrRef.make(10);
    
    public void start()
    {
        getDate();
        firststart = 1;
        // Ticks are nanoseconds, so this is uptime in whole seconds plus 5. Example: 12300000000
        // ticks gives 12, so changes are ignored until second 17.
        delayOnStart = (int)(Sys_n.ticks( Sys.context ) / 1000000000L) + 5;
    }

    public void changed(Slot slot)
    {
        super.changed(slot);
        
        //delay the checkAll()
        if(firststart != 0)
        {
        	// super.changed has already run, so the slot change is recorded even when validation
        	// is postponed.
        	if(((int)(Sys_n.ticks( Sys.context ) / 1000000000L) < delayOnStart))
        	{        	
                return;
            }
            else
            {        	
                // The first change after the delay clears the flag and validates once, then still
                // goes on to the slot test below.
                firststart = 0;
                checkAll();
            }    
        }
        
        // Names are compared by reference with ==, so only the same KitConst string instances
        // match.
        if( (slot.type.name == KitConst.str0 && slot.name != KitConst.str1 && slot.name != KitConst.str2) || slot.name == KitConst.str3 )
        {
            checkAll();
        }
    }

    public void execute()
    {
        // Without the service nothing else runs. getDate has already written the status and forced
        // out to 0.
        if(getDate() == 0)
            return;

        // re-run the validation while the status still reports the missing date time service
        if(Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str4, Sys.context) != 0)
        {
            checkAll();
        }

        // re-check whenever the date changes
        if(date != ((DateTimeService) dtserv).year % 100 * 10000 + (((DateTimeService) dtserv).month & 0xff) * 100 + (((DateTimeService) dtserv).day & 0xff))
        {
            date = ((DateTimeService) dtserv).year % 100 * 10000 + (((DateTimeService) dtserv).month & 0xff) * 100 + (((DateTimeService) dtserv).day & 0xff);
            checkAll();
        }
    }

    /**
     * validateAll returns 1 when every entry is valid, so error becomes 1 when any entry fails.
     */
    public void checkAll()
    {
        // validate all entries; the output is forced off while any entry is invalid
        error = (byte)(validateAll() ^ 1);

        // don't run if there's error in validation or DateTimeServiceStd is missing
        if((error ^ 1) != 0 && dtserv != null)
            this.setBool(KitConst.slotHolidayCalendar_out, isHoliday(DateFormat)) ;
        else
            this.setBool(KitConst.slotHolidayCalendar_out,(byte) 0);
    }

    /*
    * + Check if today is a holiday
    */
    public byte isHoliday(byte format)
    {
        // Cleared first so that a pass with no match leaves OutSource empty.
        Util.clearbuff(OutSource);
        OutSource.clear();
        Slot s = null;
        StrRef  strVal = null;
        for(int i = 1; i <= 16; i++)
        {
            // Shared KitConst buffer; only its first two characters are rewritten on each pass.
            StrRef  slotname = KitConst.str5;

            // slot names are from Date1 up to Date16
            if(i < 10)
            {
                // 48 is '0' and 49 is '1'. For i < 10 one digit is written, then a 0 byte.
                // Otherwise '1' and the units digit are written, e.g. i = 12 gives '1','2'.
                Str_n.set(slotname, 0, i + 48, Sys.context);
                Str_n.set(slotname, 1, 0, Sys.context);
            }
            else
            {
                Str_n.set(slotname, 0, 49, Sys.context);
                Str_n.set(slotname, 1, i % 10 + 48, Sys.context);
            }

            // get the slot value of Date1 up to Date16
            setSlotBuf(slotname);
            s = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), this.type);
            strVal = Buf_n.toStr(Component_n.getBuf(this, s, Sys.context), Sys.context);
            byte result = 1;

            // skip the blank slots
            if(!(Str_n.equals(strVal, KitConst.str6, Sys.context) != 0 || strVal == null || Str_n.length(strVal, Sys.context) == 0))
            {
                if(Str_n.length(strVal, Sys.context) == 8) // single date
                {
                    result = dateHoliday(strVal, format);
                }
                else if(Str_n.length(strVal, Sys.context) == 17) // date range, above full format
                {
                    result = dateRangeHoliday(strVal, format);
                }

                // The first matching slot wins, and later slots are not examined.
                if(result != 0)
                {
                    // report the name of the matching slot
                	OutSource.copyFromStr(Buf_n.toStr(slotBuf, Sys.context));
                    changed(KitConst.slotHolidayCalendar_OutSource);
                    return 1;
                }
            }
        }

        return 0;
    }

    /*
     * + Check whether today matches an entry with a single date.
     */
    public byte dateHoliday(StrRef  str, byte format)
    {
        int year = 0;
        int month = 0;
        int day = 0;
        // Starts at 1 and is ANDed to 0 on any mismatch, so 1 is returned only when every
        // non-wildcard field equals today.
        int outofrange = 1;

        // day
        StrRef  param;

        if(format != 0)
        {
            param = Util.subStr(str, 0, 1);// day from the first 2 characters
        }
        else
        {
            param = Util.subStr(str, 3, 4); // day from 4th and 5th position
        }

        // A field equal to KitConst.str7 is not compared and does not change the result.
        if(Str_n.equals(param, KitConst.str7, Sys.context) == 0)
        {
            day = Util.getNum2(param);
            outofrange &= ((((DateTimeService) dtserv).day & 0xff) != day) ?(byte)(0) : 1;
        }
        else
            outofrange &= 1; //can ignore * parameter

        // month
        if(format != 0)
        {
            param = Util.subStr(str, 3, 4);// month from 4th and 5th position
        }
        else
        {
            param = Util.subStr(str, 0, 1); // month from the first 2 characters
        }

        if(Str_n.equals(param, KitConst.str7, Sys.context) == 0)
        {
            month = Util.getNum2(param);
            outofrange &= ((((DateTimeService) dtserv).month & 0xff) != month)  ?(byte)(0) : 1;
        }
        else
            outofrange &= 1;

        // year
        StrRef  year_str = Util.subStr(str, 6, 7);  // year is the same whatever the format is.

        if(Str_n.equals(year_str, KitConst.str7, Sys.context) == 0)
        {
            year = Util.getNum2(year_str);
            outofrange &= ((DateTimeService) dtserv).year % 100 != year  ?(byte)(0) : 1;
        }
        else
            outofrange &= 1;

        return (byte)outofrange;
    }

    /*
    * + Check whether today falls into an entry with a date range.
    */
    public byte dateRangeHoliday(StrRef  str, byte format)
    {
        // startDate and endDate are shared scratch fields, also overwritten by checkDateRange and
        // checkDateRangeFormat.
        int outofrange = 1;

        // get start date & end date
        Str_n.copyFromStr(startDate, Util.subStr(str, 0, 7), 10, Sys.context);
        // A range is 17 characters: start date at 0-7, one separator at 8, end date at 9-16.
        Str_n.copyFromStr(endDate, Util.subStr(str, 9, 16), 10, Sys.context);

        // convert date to integer
        int start = dateToInt(startDate, format);
        int end = dateToInt(endDate, format);

        // Builds today on the same yyMMdd scale as dateToInt. A wildcard month or year adds
        // nothing here, and dateToInt counts it as 0.
        int param = ((DateTimeService) dtserv).day;
        param = param & 0xff;

        // handle wildcard format - only apply to day in month and month in year
        if(format != 0)
        {
            // Only the start side is tested, because checkDateRangeFormat rejects a wildcard on
            // one side only.
            if(!(Str_n.get(str, 3, Sys.context) == '*' && Str_n.get(str, 4, Sys.context) == '*'))
            {
                param += (((DateTimeService) dtserv).month & 0xff) * 100;
            }
        }
        else
        {
            if(!(Str_n.get(str, 0, Sys.context) == '*' && Str_n.get(str, 1, Sys.context) == '*'))
            {
                 param += (((DateTimeService) dtserv).month & 0xff) * 100;
            }
        }

        if(!(Str_n.get(str, 6, Sys.context) == '*' && Str_n.get(str, 7, Sys.context) == '*'))
        {
             param += ((DateTimeService) dtserv).year % 100 * 10000;
        }

        outofrange &= (param < start ? 0 : 1) & (param > end ? 0 : 1);

        return (byte)outofrange;
    }

    public void setStatusOk()
    {
        // set slot (notification) output
        Util.clearbuff(Status);
        Status.clear();
        Status.copyFromStr(KitConst.str8);
        this.changed(KitConst.slotHolidayCalendar_Status);
    }

    /**
     * Appends to Status without clearing it; callers clear it first. An unknown code writes
     * nothing but still signals the change.
     */
    public void setStatusError(StrRef name, int error)
    {
        // set slot (notification) output
        switch(error)
        {
            case 0:
                {// Out of range, day
                    Util.writebuff(Status,name); 
                    Util.writebuff(Status,KitConst.str9);
                    Util.writebuff(Status,KitConst.str10);
                    break;
                }

            case 1:
                {// Out of range, month
                    Util.writebuff(Status,name); 
                    Util.writebuff(Status,KitConst.str9);
                    Util.writebuff(Status,KitConst.str11);
                    break;
                }

            case 2:
                {// Out of range, year
                    Util.writebuff(Status,name); 
                    Util.writebuff(Status,KitConst.str9);
                    Util.writebuff(Status,KitConst.str12);
                    break;
                }

            case 3:
                {// Invalid format input
                    Util.writebuff(Status,name); 
                    Util.writebuff(Status,KitConst.str9);
                    Util.writebuff(Status,KitConst.str13);
                    if(DateFormat != 0)
                    {
                        Util.writebuff(Status,KitConst.str14);
                    }
                    else
                    {
                        Util.writebuff(Status,KitConst.str15);
                    }
                    Util.writebuff(Status,KitConst.str16);
                    Util.writebuff(Status,KitConst.str17);
                    break;
                }

            case 4:
                {// DateTimeServiceStd is missing
                    // This code writes no slot name; name is ignored.
                    Util.writebuff(Status,KitConst.str4);
                    break;
                }


            case 5:
                {// Invalid date range format input
                    Util.writebuff(Status,name); 
                    Util.writebuff(Status,KitConst.str9);
                    Util.writebuff(Status,KitConst.str18);
                    if(DateFormat != 0)
                    {
                        Util.writebuff(Status,KitConst.str19);
                    }
                    else
                    {
                        Util.writebuff(Status,KitConst.str20);
                    }
                    Util.writebuff(Status,KitConst.str16);
                    Util.writebuff(Status,KitConst.str21);
                    break;
                }

            case 6:
                {// Start date is after end date
                    Util.writebuff(Status,name); 
                    Util.writebuff(Status,KitConst.str9); 
                    Util.writebuff(Status,KitConst.str22);
                    break;
                }

            case 7:
                {// Wildcard used on only one side of the date range
                    Util.writebuff(Status,name); 
                    Util.writebuff(Status,KitConst.str9);
                    Util.writebuff(Status,KitConst.str23);
                    Util.writebuff(Status,KitConst.str24);
                    break;
                }

            default:
                break;
        }

        this.changed(KitConst.slotHolidayCalendar_Status);
    }

    /**
     * Returns 0 on the first bad field, after writing its status. Fields are checked in the order
     * year, month, day.
     */
    public byte checkDate(Slot slot, StrRef  str, byte format)
    {
        StrRef  param;
        // year -1 and month 0 mark a wildcard field for the day limit below.
        int year = -1;
        int month = 0;
        int day = -1;

        // check year parameter first - no need for further checking if year is out of range
        StrRef  year_str = Util.subStr(str, 6,7);  // year is the same whatever the format is.

        // skip the check if the year is a wildcard
        if(Str_n.equals(year_str, KitConst.str7, Sys.context) == 0)
        {
            year = Util.getNum2(year_str);
            if(year < 0 || year > 99)
            {
                setStatusError(slot.name, 2); // year out of range
                return 0;
            }
        }

        // check month parameter
        if(format != 0) // d/M/y format
        {
            param = Util.subStr(str, 3, 4); // month from 4th and 5th position (median in date_string is the month parameter)
        }
        else
        {
            param = Util.subStr(str, 0, 1);  // month from first 2 positions
        }

        // skip the check if the month is a wildcard
        if(Str_n.equals(param, KitConst.str7, Sys.context) == 0)
        {
            month = Util.getNum2(param);
            if(month < 1 || month > 12)
            {
                setStatusError(slot.name, 1); // month out of range
                return 0;
            }
        }

        // check day parameter
        if(format != 0) // d/M/y format
        {
            param = Util.subStr(str, 0, 1); // day from the first 2 characters
        }
        else
        {
            param = Util.subStr(str, 3, 4); // day from 4th and 5th position
        }

        // skip the check if the day is a wildcard
        if(Str_n.equals(param, KitConst.str7, Sys.context) == 0)
        {
            day = Util.getNum2(param);
            int maxday = 0;

            if(month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12)
            {
                maxday = 31;
            }
            else if(month == 4 || month == 6 || month == 9 || month == 11)
            {
                maxday = 30;
            }
            else if(month == 2)
            {
                // A wildcard year allows 29 February. A two-digit year divisible by 4, including
                // 00, is also treated as a leap year.
                if(year == -1 || (year >= 0 && year % 4 == 0)) // cater for month in 2 and year is not available. Default to Leap Year
                {
                    maxday = 29;
                }
                else
                {
                    maxday = 28;
                }
            }
            else
            {
                // Reached only when month is a wildcard (still 0), so any day up to 31 passes.
                maxday = 31; // month is a wildcard
            }

            if(day < 1 || day > maxday)
            {
                 setStatusError(slot.name, 0); // day out of range
                 return 0;
            }
        }

        return 1;
    }

    /**
     * Each side must pass checkDate before the two dates are compared. start equal to end is
     * accepted.
     */
    public byte checkDateRange(Slot slot, StrRef  str, byte format)
    {
        // get start date & end date
        Str_n.copyFromStr(startDate, Util.subStr(str, 0, 7), 10, Sys.context);
        Str_n.copyFromStr(endDate, Util.subStr(str, 9, 16), 10, Sys.context);

        // check start date slot input
        if(checkDate(slot, startDate, format) == 0)
        {
            return 0;
        }

        // check end date slot input
        if(checkDate(slot, endDate, format) == 0)
        {
            return 0;
        }

        // check if dateRange is invalid (start > end, not allowed)
        int start = dateToInt(startDate, format);
        int end = dateToInt(endDate, format);

        if(end < start)
        {
            setStatusError(slot.name, 6); // invalid date range
            return 0;
        }

        return 1;
    }

    /**
     * Returns 1 when valid, 0 for a bad format or a wildcard day, and 2 for a month or year
     * wildcard on one side only.
     */
    public byte checkDateRangeFormat(Slot slot, StrRef  str, byte format)
    {
        // ensure both dates of the range follow the date format
        Str_n.copyFromStr(startDate, Util.subStr(str, 0, 7), 10, Sys.context);
        Str_n.copyFromStr(endDate, Util.subStr(str, 9, 16), 10, Sys.context);

        if(Util.checkDateFormat(startDate, format) == 0)
        {
            return 0;
        }

        if(Util.checkDateFormat(endDate, format) == 0)
        {
            return 0;
        }

        // a wildcard on only one side of the range is not allowed; a wildcard day is not allowed at all
        if(format != 0)
        {
            // The month test comes before the day test, so a one-sided month wildcard reports 2
            // even when a day is also a wildcard.
            if((Str_n.get(str, 3, Sys.context) == '*' && Str_n.get(str, 4, Sys.context) == '*') ^ (Str_n.get(str, 12, Sys.context) == '*' && Str_n.get(str, 13, Sys.context) == '*'))
            {
                return 2;
            }
            else if((Str_n.get(str, 0, Sys.context) == '*' && Str_n.get(str, 1, Sys.context) == '*') || (Str_n.get(str, 9, Sys.context) == '*' && Str_n.get(str, 10, Sys.context) == '*'))
            {
                return 0;
            }
        }
        else
        {
            if((Str_n.get(str, 0, Sys.context) == '*' && Str_n.get(str, 1, Sys.context) == '*') ^ (Str_n.get(str, 9, Sys.context) == '*' && Str_n.get(str, 10, Sys.context) == '*'))
            {
                return 2;
            }
            else if((Str_n.get(str, 3, Sys.context) == '*' && Str_n.get(str, 4, Sys.context) == '*') || (Str_n.get(str, 12, Sys.context) == '*' && Str_n.get(str, 13, Sys.context) == '*'))
            {
                return 0;
            }
        }

        // Year wildcards must match on both sides in either format.
        if((Str_n.get(str, 6, Sys.context) == '*' && Str_n.get(str, 7, Sys.context) == '*') ^ (Str_n.get(str, 15, Sys.context) == '*' && Str_n.get(str, 16, Sys.context) == '*'))
        {
            return 2;
        }

        return 1;
    }

    /**
     * Packs a date as yyMMdd with a wildcard month or year counted as 0. Example (day first):
     * "07/03/24" gives 240307.
     */
    public int dateToInt(StrRef  dateStr, byte format)
    {
        StrRef  value;
        int year = 0;
        int month = 0;
        int day = 0;

        // a wildcard year counts as 0
        value = dateStr;
        if(!(Str_n.get(value, 6, Sys.context) == '*' && Str_n.get(value, 7, Sys.context) == '*'))
        {
            year = Util.getNum2(Util.subStr(value, 6,7));
        }

        value = dateStr;
        if(format != 0)
        {
            value = Util.subStr(value, 3, 4);
        }
        else
        {
            value = Util.subStr(value, 0, 1);
        }

        if(Str_n.equals(value, KitConst.str7, Sys.context) == 0)
        {
            month = Util.getNum2(value);
        }

        value = dateStr;
        if(format != 0)
        {
            value = Util.subStr(value, 0, 1);
        }
        else
        {
            value = Util.subStr(value, 3, 4);
        }

        // The day is never checked for a wildcard, because range validation rejects wildcard days.
        day = Util.getNum2(value);

        return year * 10000 + month * 100 + day;
    }

    /**
     * Returns 1 for a blank or valid slot. Up to 8 characters is read as a single date, 9 to 17 as
     * a range, and longer input is rejected.
     */
    public byte validateOne(Slot slot)
    {
        StrRef  strVal = Buf_n.toStr(Component_n.getBuf(this, slot, Sys.context), Sys.context);

        // skip the blank slots
        if(Str_n.equals(strVal, KitConst.str6, Sys.context) != 0 || strVal == null || Str_n.length(strVal, Sys.context) == 0)
            return 1;

        if(Str_n.length(strVal, Sys.context) <= 8)
        {
            // validate the single date format and range
            if(Util.checkDateFormat(strVal, DateFormat) == 0)
            {
                setStatusError(slot.name, 3); // invalid input
                return 0;
            }

            // validate date range entry
            if(checkDate(slot, strVal, DateFormat) == 0)
            {
                return 0;
            }
        }
        else if(Str_n.length(strVal, Sys.context) <= 17)
        {
            // validate the format of date range input
            switch(checkDateRangeFormat(slot, strVal, DateFormat))
            {
                case 0:
                    {
                        setStatusError(slot.name, 5); // invalid range input
                        return 0;
                    }

                case 2:
                    {
                        setStatusError(slot.name, 7); // invalid wildcard use in range
                        return 0;
                    }
            }

            // validate date range entry
            if(checkDateRange(slot, strVal, DateFormat) == 0)
            {
                return 0;
            }
        }
        else
        {
            setStatusError(slot.name, 5); // invalid range input
            return 0;
        }

        return 1;
    }

    /*
     * + Validate all 16 date slots; the status is set to OK when no error was reported.
     */
    public byte validateAll()
    {
        // This is the same shared KitConst buffer that isHoliday rewrites.
        StrRef  slotname = KitConst.str5;
        // Cleared first, so Status holds only errors from this pass. This also replaces a stale
        // missing-service message.
        Util.clearbuff(Status);
        Status.clear();

        Slot s = null;

        for(int i = 1; i <= 16; i++)
        {

            // slot names are from Date1 up to Date16
            if(i < 10)
            {
                Str_n.set(slotname, 0, i + 48, Sys.context);
                Str_n.set(slotname, 1, 0, Sys.context);
            }
            else
            {
                Str_n.set(slotname, 0, 49, Sys.context);
                Str_n.set(slotname, 1, i % 10 + 48, Sys.context);
            }

            setSlotBuf(slotname);
            s = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), this.type);
            // Stops at the first invalid slot, so Status names exactly one slot.
            if(validateOne(s) == 0)
                return 0;
        }

        // Status stays empty only when no error was written, and only then is it set to the OK
        // text.
        if((Status.size & 0xffff) == 0)
            setStatusOk();

        return 1;
    }

    public byte getDate()
    {
        // The service is looked up on every call, so one registered after start is picked up by
        // the next execute.
        dtserv = (DateTimeServiceStd)Sys.app.lookupService( teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

        if(dtserv == null)
        {
            Util.clearbuff(Status);
            Status.clear();
            // Status is cleared first, because setStatusError only appends.
            setStatusError(KitConst.str6, 4); // date time service missing
            this.setBool(KitConst.slotHolidayCalendar_out, (byte) 0);
            return 0;
        }

        return 1;
    }

    public void setSlotBuf(StrRef  name)
    {
        Util.clearbuff(slotBuf);
        slotBuf.clear();
        // The slot name is KitConst.str25 followed by the given name.
        Util.writebuff(slotBuf, KitConst.str25);
        Util.writebuff(slotBuf, name);
    }

    public void _iInit()
    {
        super._iInit();
        this.type = KitConst.typeHolidayCalendar;
        // Status capacity is 200 bytes and must hold the longest error message.
        Status._iInit(200); 
        Status.copyFromStr(KitConst.str8); 

        OutSource._iInit(50);
        OutSource.copyFromStr(KitConst.str6);
        out = 0;
        // Day first (d/M/yy) is the default.
        DateFormat = 1;
        // 18 bytes hold the 17-character range form.
        Date1._iInit(18); 
        Date2._iInit(18); 
        Date3._iInit(18); 
        Date4._iInit(18); 
        Date5._iInit(18); 
        Date6._iInit(18); 
        Date7._iInit(18); 
        Date8._iInit(18); 
        Date9._iInit(18); 
        Date10._iInit(18); 
        Date11._iInit(18); 
        Date12._iInit(18); 
        Date13._iInit(18); 
        Date14._iInit(18); 
        Date15._iInit(18); 
        Date16._iInit(18); 
        delayOnStart = 0;
        firststart = 1;

        slotBuf._iInit(50); 
        error = 0;
        date = 0;

        Str_n._iInit(startDate, 10, Sys.context);
        Str_n._iInit(endDate, 10, Sys.context);
    }
}
