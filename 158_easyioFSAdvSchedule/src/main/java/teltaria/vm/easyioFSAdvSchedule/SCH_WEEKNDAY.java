/*
 * Prioritised week-and-day pattern: month, week of month and day of week.
 */
package teltaria.vm.easyioFSAdvSchedule;

public class SCH_WEEKNDAY
{

  public int priority;

  public int month;

  public int weekOfMonth;

  public int doW;

  public void _iInit() {}
}
