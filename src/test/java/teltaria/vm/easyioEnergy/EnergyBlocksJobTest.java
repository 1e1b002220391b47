/*
 * Starts a UTC clock beside degree-day, heat-index, psychrometric and pulse-accumulator blocks.
 * The test writes their inputs straight into the slots and checks the derived figures against
 * worked values. The second test starts degDays with stored figures dated today and checks that
 * they survive start-up.
 */
package teltaria.vm.easyioEnergy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** Degree days, heat index and psychrometrics compute from their inputs; pulses total into energy. */
class EnergyBlocksJobTest
{
  @Test
  void blocksComputeFromInputs(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir,
        "<comp name=\"clock\" type=\"datetimeStd::DateTimeServiceStd\"><prop name=\"tz\" val=\"UTC\"/></comp>"
      + "<comp name=\"dd\" type=\"easyioEnergy::degDays\"><prop name=\"baseTemp\" val=\"18.0\"/></comp>"
      + "<comp name=\"hi\" type=\"easyioEnergy::HeatIndex\"/>"
      + "<comp name=\"psy\" type=\"easyioEnergy::psychrometric\"/>"
      + "<comp name=\"pulse\" type=\"easyioEnergy::pulseAccumulator\"/>");
    Component dd = app.lookupPath("/dd");
    dd.setFloat(KitConst.slotdegDays_in, 6.0f);
    // Two readings, 6 and 10, give a minimum of 6 and a maximum of 10.
    dd.setFloat(KitConst.slotdegDays_in, 10.0f);
    AppRunner.scan(app, 2);
    assertEquals(8.0f, AppRunner.getFloat(app, "/dd.meanTemp"));
    // The mean of 6 and 10 is 8, and the heating degree days are the base of 18 minus 8, which is
    // 10.
    assertEquals(10.0f, AppRunner.getFloat(app, "/dd.heatingDegDays"));

    Component hi = app.lookupPath("/hi");
    hi.setFloat(KitConst.slotHeatIndex_temperature, 90.0f);
    hi.setFloat(KitConst.slotHeatIndex_RH, 70.0f);
    AppRunner.scan(app, 1);
    // 90 °F at 70% RH gives a heat index of about 105.9, with a tolerance of 1.
    assertEquals(105.9f, AppRunner.getFloat(app, "/hi.heatIndexTemp"), 1.0f);

    Component psy = app.lookupPath("/psy");
    psy.setInt(KitConst.slotpsychrometric_calculateOn, 1);
    psy.setInt(KitConst.slotpsychrometric_unitSelect, 1);
    psy.setFloat(KitConst.slotpsychrometric_inTemp, 25.0f);
    psy.setFloat(KitConst.slotpsychrometric_inHumidity, 50.0f);
    // The expected figures are those of 25 °C at 50% RH in metric units: dew point near 13.9, wet
    // bulb near 18, and enthalpy near 50.4 kJ/kg.
    assertEquals(13.9f, AppRunner.getFloat(app, "/psy.outDewPoint"), 0.5f);
    assertEquals(18.0f, AppRunner.getFloat(app, "/psy.outWetBulbTemp"), 0.7f);
    assertEquals(50.4f, AppRunner.getFloat(app, "/psy.outEnthalpy"), 1.5f);

    Component pulse = app.lookupPath("/pulse");
    pulse.setBool(KitConst.slotpulseAccumulator_enable, (byte)1);
    pulse.setFloat(KitConst.slotpulseAccumulator_unitPerCount, 0.5f);
    pulse.setFloat(KitConst.slotpulseAccumulator_costPerUnit, 0.2f);
    pulse.setLong(KitConst.slotpulseAccumulator_totalPulseCount, 1000L);
    // 1000 pulses × 0.5 gives 500 units, and 500 × 0.2 cost per unit gives 100.
    assertEquals(500.0f, AppRunner.getFloat(app, "/pulse.totalUnit"));
    assertEquals(100.0f, AppRunner.getFloat(app, "/pulse.totalCost"), 0.01f);
  }

  @Test
  void degDaysKeepsTheDaysFiguresAcrossAStart(@TempDir Path dir) throws Exception
  {
    // Today's date as yyyyMMdd in UTC, the same zone the clock is set to.
    String today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
    // lastDay is today, so the stored minimum of 4, maximum of 12 and mean of 8 stand as today's
    // figures. The input of 9 lies between 4 and 12, so it moves neither bound.
    App app = AppRunner.start(dir,
        "<comp name=\"clock\" type=\"datetimeStd::DateTimeServiceStd\"><prop name=\"tz\" val=\"UTC\"/></comp>"
      + "<comp name=\"dd\" type=\"easyioEnergy::degDays\"><prop name=\"baseTemp\" val=\"18.0\"/><prop name=\"in\" val=\"9.0\"/>"
      + "<prop name=\"minTemp\" val=\"4.0\"/><prop name=\"maxTemp\" val=\"12.0\"/><prop name=\"meanTemp\" val=\"8.0\"/>"
      + "<prop name=\"heatingDegDays\" val=\"10.0\"/><prop name=\"lastDay\" val=\"" + today + "\"/></comp>");
    AppRunner.scan(app, 3);
    assertEquals(8.0f, AppRunner.getFloat(app, "/dd.meanTemp"));
    // The mean stays (4 + 12) / 2 = 8, and the heating degree days stay 18 − 8 = 10.
    assertEquals(10.0f, AppRunner.getFloat(app, "/dd.heatingDegDays"));
  }
}
