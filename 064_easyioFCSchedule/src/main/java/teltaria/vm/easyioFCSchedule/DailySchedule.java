/*
 * Abstract component base that holds the two start and stop time windows as bytes; _iInit sets the
 * type, and subclasses replace it after calling super._iInit.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.sys.Component;

public abstract class DailySchedule
  extends Component
{
  public byte startHour1;
  public byte startMinute1;
  public byte stopHour1;
  public byte stopMinute1;
  public byte startHour2;
  public byte startMinute2;
  public byte stopHour2;
  public byte stopMinute2;

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeDailySchedule;
  }
}
