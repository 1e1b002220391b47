package teltaria.vm.easyioFWEnergy;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.easyioEnergy.WeatherJobTest;

/** The FW openWeatherForecast reads its forecast from a reply served on 127.0.0.1:80, the port it connects to. */
class FwWeatherJobTest
{
  @Test
  void forecastElementAcrossTheFirst4096BytesComesThrough(@TempDir Path dir) throws Exception
  {
    WeatherJobTest.assertSplitElementComesThrough(dir, "easyioFWEnergy::openWeatherForecast");
  }
}
