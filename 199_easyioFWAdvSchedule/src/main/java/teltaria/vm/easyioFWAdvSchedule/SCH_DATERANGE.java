/*
 * Carries a start date and an end date as year, month, day and DoW ints, plus a priority. It has
 * no logic, and its empty _iInit leaves every field at 0.
 */
package teltaria.vm.easyioFWAdvSchedule;

public class SCH_DATERANGE
{

////////////////////////////////////////////////////////////////
// fields
////////////////////////////////////////////////////////////////

  public int endYear;
  public int endMonth;
  public int priority;
  public int endDay;
  public int endDoW;
  public int startYear;
  public int startMonth;
  public int startDay;
  public int startDoW;

////////////////////////////////////////////////////////////////
// inits
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
  }

}
