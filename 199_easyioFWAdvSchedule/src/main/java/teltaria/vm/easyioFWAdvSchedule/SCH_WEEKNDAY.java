/*
 * Plain data holder for a week-and-day period: priority, month, week of month and day of week.
 */
package teltaria.vm.easyioFWAdvSchedule;

public class SCH_WEEKNDAY 
{
	public int priority, month, weekOfMonth, doW;

	public void _iInit() {}
}
