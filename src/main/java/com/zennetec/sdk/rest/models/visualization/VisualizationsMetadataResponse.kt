package com.zennetec.sdk.rest.models.visualization

/** The metadata of visualizations (its visualizations and colors are not read yet). */
class VisualizationsMetadataResponse
