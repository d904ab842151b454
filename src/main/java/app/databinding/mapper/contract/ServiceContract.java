/*
 * Empty marker interface implemented by ContractServiceImpl for service registration.
 */
package app.databinding.mapper.contract;

public interface ServiceContract {}
