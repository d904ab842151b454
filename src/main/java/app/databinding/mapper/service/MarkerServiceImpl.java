/*
 * Registers an empty ServiceMarker class under ServiceFactory through @Service, with cache set to
 * 2.
 */
package app.databinding.mapper.service;

import com.didi.drouter.annotation.Service;

import app.databinding.mapper.contract.ServiceMarker;
import app.router.service.api.ServiceFactory;

@Service(cache = 2, function = ServiceFactory.class)
public final class MarkerServiceImpl implements ServiceMarker {

}
