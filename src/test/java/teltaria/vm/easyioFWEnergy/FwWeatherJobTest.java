package teltaria.vm.easyioFWEnergy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.net.ServerSocket;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioEnergy.WeatherJobTest;
import teltaria.vm.sys.App;

/** The FW openWeatherForecast reads its forecast from a reply served on 127.0.0.1:80, the port it connects to. */
class FwWeatherJobTest
{
  @Test
  void forecastElementAcrossTheFirst4096BytesComesThrough(@TempDir Path dir) throws Exception
  {
    assumeTrue("root".equals(System.getProperty("user.name")), "port 80 needs root");
    try (ServerSocket web = WeatherJobTest.splitForecastServer())
    {
      App app = AppRunner.start(dir, "<comp name=\"fc\" type=\"easyioFWEnergy::openWeatherForecast\">"
        + "<prop name=\"hostName\" val=\"127.0.0.1\"/><prop name=\"locationID\" val=\"Testville,XX\"/>"
        + "<prop name=\"updateInterval\" val=\"0\"/><prop name=\"responseTimeout\" val=\"1\"/>"
        + "<prop name=\"enable\" val=\"true\"/></comp>");
      AppRunner.until(app, 60000, () -> AppRunner.getFloat(app, "/fc.day3wind18") == 11.0f);
      assertEquals(11.0f, AppRunner.getFloat(app, "/fc.day3wind18"));
      assertEquals(26.0f, AppRunner.getFloat(app, "/fc.day2temp12"));
    }
  }
}
