/*
 * Calls the static _sInit setup of five kit classes in a fixed order.
 */
package teltaria.vm.easyioFGMail;

public class JsvmBootstrap {

  public static void bootstrap() {
    BoolAlarm._sInit();
    BufUtil._sInit();
    FloatAlarm._sInit();
    FloatAlarmEd._sInit();
    SmtpService._sInit();
  }

}
