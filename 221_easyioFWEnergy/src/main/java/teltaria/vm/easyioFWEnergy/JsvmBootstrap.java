/*
 * Empty static bootstrap hook; calling it has no effect.
 */
package teltaria.vm.easyioFWEnergy;

//
// JsvmBootstrap
//

public class JsvmBootstrap
{

public static void bootstrap()
{
}
}
