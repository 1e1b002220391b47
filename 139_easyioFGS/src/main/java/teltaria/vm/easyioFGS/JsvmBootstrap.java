/*
 * bootstrap() has an empty body, so calling it only forces this class to load.
 */
package teltaria.vm.easyioFGS;

public class JsvmBootstrap
{

   public static void bootstrap() {}
}
