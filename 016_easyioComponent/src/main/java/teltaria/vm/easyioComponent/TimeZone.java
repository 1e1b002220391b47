/*
 * Drives the boolean out slot from weekday and holiday flags. Check picks the first matching rule.
 * A holiday whose own day-zone flag is also set gives true, any other active holiday gives false,
 * and otherwise the flag for today's weekday decides. execute re-evaluates only when Lib_n reports
 * a different weekday, while changed re-evaluates after any slot change.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.easyio.Lib_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class TimeZone extends Component
{
	public byte out;
    public byte sunday;
    public byte monday;
    public byte tuesday;
    public byte wednesday;
    public byte thursday;
    public byte friday;
    public byte saturday;
 
    public byte holiday1;
    public byte holiday1DayZone;
    public byte holiday2;
    public byte holiday2DayZone;
    public byte holiday3; 
    public byte holiday3DayZone;
    
    public int weekday;

    /**
     * Holiday rules outrank weekdays, for example holiday2 = 1 with holiday2DayZone = 0 and monday
     * = 1 on a Monday still yields 0. A weekday outside 0 to 6 also yields 0.
     */
    public void Check()
    {
        if ((holiday1 == 1) && (holiday1DayZone == 1)) setBool(KitConst.slotTimeZone_out,(byte)1);
        else if ((holiday2 == 1) && (holiday2DayZone == 1)) setBool(KitConst.slotTimeZone_out, (byte)1); 
        else if ((holiday3 == 1) && (holiday3DayZone == 1)) setBool(KitConst.slotTimeZone_out,(byte)1);
        else if ((holiday1 == 1) || (holiday2 == 1) || (holiday3 == 1)) setBool(KitConst.slotTimeZone_out,(byte)0);
        else if ((weekday == 0) && (sunday == 1)) setBool(KitConst.slotTimeZone_out,(byte)1);
        else if ((weekday == 1) && (monday == 1)) setBool(KitConst.slotTimeZone_out,(byte)1);
        else if ((weekday == 2) && (tuesday == 1)) setBool(KitConst.slotTimeZone_out,(byte)1);
        else if ((weekday == 3) && (wednesday == 1)) setBool(KitConst.slotTimeZone_out,(byte)1);
        else if ((weekday == 4) && (thursday == 1)) setBool(KitConst.slotTimeZone_out,(byte)1);
        else if ((weekday == 5) && (friday == 1)) setBool(KitConst.slotTimeZone_out,(byte)1);
        else if ((weekday == 6) && (saturday == 1)) setBool(KitConst.slotTimeZone_out,(byte)1);
        else setBool(KitConst.slotTimeZone_out,(byte)0);
    }
    
    @Override
    public void execute()
    {
        int curWeekday;
        curWeekday = Lib_n.getCurWeekday(Sys.context);
        // Skipping an unchanged weekday means the output is recomputed at most once per weekday
        // change here.
        if (curWeekday == weekday) return;
        weekday = curWeekday;
        Check();
    }

    @Override
    public void changed(Slot slot)
    {
    	super.changed(slot);
 
    	// The weekday is refreshed before Check so that edits to the day or holiday flags apply at
    	// once.
    	this.weekday = Lib_n.getCurWeekday(Sys.context);
    	Check();
    }
    
    @Override
    public void _iInit() 
    {
    	super._iInit();
    	super.type = KitConst.typeTimeZone;
    	// 8 lies outside the 0 to 6 that Check tests, so the first execute sees a change whenever
    	// Lib_n returns one of those values.
    	this.weekday = 8;
    }
}
