/*
 * Registers an empty class under ServiceFactory through @Service with cache set to 2, typed as
 * both ServiceContract and ServiceListener.
 */
package app.databinding.mapper.service;

import com.didi.drouter.annotation.Service;

import app.databinding.common.service.listener.ServiceListener;
import app.databinding.mapper.contract.ServiceContract;
import app.router.service.api.ServiceFactory;

@Service(cache = 2, function = ServiceFactory.class)
public final class ContractServiceImpl implements ServiceContract,
    ServiceListener {

}
