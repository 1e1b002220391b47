/*
 * Plain record of a prioritised date range, holding start and end year, month, day and day-of-week
 * fields.
 */
package teltaria.vm.easyioFSAdvSchedule;

public class SCH_DATERANGE
{

  public int priority;

  public int startYear;

  public int startMonth;

  public int startDay;

  public int startDoW;

  public int endYear;

  public int endMonth;

  public int endDay;

  public int endDoW;

  public void _iInit() {}
}
