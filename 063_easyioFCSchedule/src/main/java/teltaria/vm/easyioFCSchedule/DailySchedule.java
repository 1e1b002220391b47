/*
 * Abstract base holding two start/stop windows as hour and minute bytes; _iInit sets the
 * daily-schedule type after the parent setup, and subclasses overwrite that type.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.easyioFC.fcComponent;

public abstract class DailySchedule
  extends fcComponent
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
    this.type = KitConst.typeDailySchedule;
  }

}
