package teltaria.vm.easyioFWMail;

/**
 * The kit's start (no folder holds one; written as easyioFGMail's): allocates the static buffers
 * of the service and the blocks before any component executes.
 */
public class JsvmBootstrap
{
  public static void bootstrap()
  {
    BoolAlarm._sInit();
    FloatAlarm._sInit();
    FloatAlarmEd._sInit();
    SmtpService._sInit();
    attachment._sInit();
    sqlQuery._sInit();
  }
}
