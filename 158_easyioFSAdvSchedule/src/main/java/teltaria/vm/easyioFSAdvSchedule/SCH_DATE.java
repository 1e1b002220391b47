/*
 * Plain record of a prioritised single date: year, month, day and day of week.
 */
package teltaria.vm.easyioFSAdvSchedule;

public class SCH_DATE
{

  public int priority;

  public int year;

  public int month;

  public int day;

  public int doW;

  public void _iInit() {}
}
