package teltaria.vm.easyioEmail;

/**
 * Invokes all the sInit methods for the kit type classes.
 */
public class JsvmBootstrap
{
  public static void bootstrap()
  {
     BoolAlarm._sInit();
    BufUtil._sInit();
     // FloatAlarm._sInit must run before any alarm email is built.
     FloatAlarm._sInit();
     SmtpService._sInit();
 }
}
