package app.definition

/** The container's registration under the name the start-up code (app.dispatch.DispatchLambda) uses. */
typealias InstanceDefinition = id.b_2
