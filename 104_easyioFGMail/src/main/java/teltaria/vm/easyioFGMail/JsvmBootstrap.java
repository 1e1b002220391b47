/*
 * Calls each listed class's _sInit so shared static buffers exist before any instance uses them.
 */
package teltaria.vm.easyioFGMail;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
    BoolAlarm._sInit();
    BufUtil._sInit();
    FloatAlarm._sInit();
    FloatAlarmEd._sInit();
    SmtpService._sInit();
    attachment._sInit();
    sqlQuery._sInit();
  }
}
