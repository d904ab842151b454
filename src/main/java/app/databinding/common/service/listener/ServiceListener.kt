package app.databinding.common.service.listener

/** Marks a router service that listens to the service contract. */
interface ServiceListener
