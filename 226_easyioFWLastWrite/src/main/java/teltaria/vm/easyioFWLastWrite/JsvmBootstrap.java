/*
 * Provides a static bootstrap hook whose body is empty, so calling it does nothing.
 */
package teltaria.vm.easyioFWLastWrite;

public class JsvmBootstrap 
  {
    public static void bootstrap()
    {
    }             
  }
